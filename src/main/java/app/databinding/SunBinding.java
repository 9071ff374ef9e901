/*
 * Wraps a ConstraintLayout root and one TextView. With no inflate or bind method, a caller must
 * look up tvNum itself and pass both views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SunBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final TextView tvNum;

    public SunBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
