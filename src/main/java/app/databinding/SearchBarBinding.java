/*
 * Holds a ConstraintLayout root, an EditText for input and a nested TitleBarBinding2 whose views
 * are reached through titleBar. getRoot returns the outer root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final EditText input;

    @NonNull public final TitleBarBinding2 titleBar;

    /**
     * The input field comes first in the argument list, before the root, so callers must pass the
     * EditText ahead of the layout.
     */
    public SearchBarBinding(@NonNull EditText input, @NonNull ConstraintLayout rootView,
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
