package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchPanelBinding implements m1.a_2 {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final EditText input;

    @NonNull public final TitleBarBinding2 titleBar;

    /**
     * Arguments come in the order input, root, title bar. The fields are stored as given, and b()
     * always returns the root.
     */
    public SearchPanelBinding(@NonNull EditText input, @NonNull ConstraintLayout rootView,
            @NonNull TitleBarBinding2 titleBar) {
        this.rootView = rootView;
        this.input = input;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }
}
