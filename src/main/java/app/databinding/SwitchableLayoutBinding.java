package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stores a ConstraintLayout, a second view and an int type. getRoot always returns the layout, so
 * the type never changes which view serves as the root.
 */
public final class SwitchableLayoutBinding implements ViewBinding {
    public final int type;
    @NonNull public final ConstraintLayout layout;
    @NonNull public final View view;

    public SwitchableLayoutBinding(ConstraintLayout layout, View line, int type) {
        this.type = type;
        this.layout = layout;
        this.view = line;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Case 0 and every other value fall to the same branch, so view is never returned as the
        // root.
        switch (type) {
            case 0:
            default:
                return this.layout;
        }
    }
}
