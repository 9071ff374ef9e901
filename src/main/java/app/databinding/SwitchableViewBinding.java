package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stores a ConstraintLayout, another view and an int type, all fixed at construction. Whatever the
 * type, getRoot returns the layout.
 */
public final class SwitchableViewBinding implements ViewBinding {
    public final int type;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final View view;

    public SwitchableViewBinding(ConstraintLayout layout, View view, int type) {
        this.type = type;
        this.layout = layout;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Both case 0 and default return the layout, so type has no effect on the result.
        switch (type) {
            case 0:
            default:
                return this.layout;
        }
    }
}
