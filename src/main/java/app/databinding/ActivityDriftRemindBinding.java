/*
 * Holds a ConstraintLayout root, an included title bar binding and a RecyclerView, all supplied by
 * the caller through the public constructor. This class neither inflates a layout nor looks up
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The reply reminders screen (layout activity_drift_remind): title bar and list. */
public final class ActivityDriftRemindBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final TitleBarBinding llTitle;

    @NonNull public final RecyclerView rvList;

    public ActivityDriftRemindBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding llTitle,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
