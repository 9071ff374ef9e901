/*
 * Holds a ConstraintLayout root, an EditText and a nested TitleBarBinding2, set once by the
 * constructor. getRoot returns the outer root, not the title bar's own root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchPanelBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final EditText input;

    @NonNull public final TitleBarBinding2 titleBar;

    /**
     * The argument order is input, root, title bar, which differs from the field order above.
     */
    public SearchPanelBinding(@NonNull EditText input, @NonNull ConstraintLayout rootView,
            @NonNull TitleBarBinding2 titleBar) {
        this.rootView = rootView;
        this.input = input;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
