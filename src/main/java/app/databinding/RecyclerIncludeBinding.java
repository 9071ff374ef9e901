/*
 * Combines a ConstraintLayout root, a RecyclerView and a nested TitleBarBinding used as a header.
 * The header's own views are reached through header, not through fields here, and getRoot returns
 * only the outer root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerIncludeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TitleBarBinding header;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerIncludeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBarBinding header, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
