/*
 * Binds a task screen: a title bar, a SlidingTabLayout and a ZViewpager under a ConstraintLayout
 * root. bind checks ll_title, mTabLayout and vp_task in that order and throws a
 * NullPointerException naming the first missing id. Each of the three views is stored under two
 * field names, so callers may use either name. The inflate overloads inflate the layout and pass
 * the root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanvetra.xin.R;
import com.ralvebex.base.view.ZViewpager;
import util.ViewFinder;

/** Binding for layout activity_task_center. */
public final class TaskCenterBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final SlidingTabLayout tabLayout;
    @NonNull public final ZViewpager viewPager;
    /**
     * llTitle, vpTask and mTabLayout are second names for titleBar, viewPager and tabLayout. The
     * constructor fills each pair from the same argument, so each pair is one object.
     */
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final ZViewpager vpTask;
    @NonNull public final SlidingTabLayout mTabLayout;

    /**
     * Three child arguments fill six child fields.
     */
    public TaskCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull SlidingTabLayout tabLayout, @NonNull ZViewpager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.llTitle = titleBar;
        this.vpTask = viewPager;
        this.mTabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_task_center, parent, false);
        // The parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static TaskCenterBinding bind(@NonNull View rootView) {
        View titleBarView = ViewFinder.findView(R.id.ll_title, rootView);
        if (titleBarView == null) throw missing(rootView, R.id.ll_title);
        // The title bar binding resolves its own children inside ll_title and throws if any is
        // absent. That happens before the tab layout is looked up.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        SlidingTabLayout tabLayout = ViewFinder.findView(R.id.mTabLayout, rootView);
        if (tabLayout == null) throw missing(rootView, R.id.mTabLayout);
        ZViewpager viewPager = ViewFinder.findView(R.id.vp_task, rootView);
        if (viewPager == null) throw missing(rootView, R.id.vp_task);
        // The ConstraintLayout cast comes after all lookups, so a missing id is reported before a
        // wrong root type.
        return new TaskCenterBinding((ConstraintLayout) rootView, titleBar, tabLayout, viewPager);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
