/*
 * Holds ready-made references to the views of a report screen: a root constraint layout, a submit
 * image, a nested title bar binding and a reason list. It has no inflate or bind method, so a
 * caller must construct it with all four views already found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityReportKiteBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ImageView ivSubmit;

    @NonNull public final TitleBarBinding mTitleLayout;

    @NonNull public final RecyclerView rvReason;

    public ActivityReportKiteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSubmit,
            @NonNull TitleBarBinding mTitleLayout, @NonNull RecyclerView rvReason) {
        this.rootView = rootView;
        this.ivSubmit = ivSubmit;
        this.mTitleLayout = mTitleLayout;
        this.rvReason = rvReason;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
