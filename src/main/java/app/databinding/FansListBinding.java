/*
 * Holds typed references for activity_fans_list: a back button, a title frame with its text, a
 * sliding tab strip and a view pager. inflate builds the view tree from the layout and passes the
 * root to bind. bind fetches each view by ID in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first ID it could
 * not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanvetra.xin.R;
import com.ralvebex.base.view.ZViewpager;
import util.ViewFinder;

/** Binding for layout activity_fans_list. */
public final class FansListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final FrameLayout llTitle;
    @NonNull public final ZViewpager mViewPager;
    @NonNull public final SlidingTabLayout stlTab;
    @NonNull public final TextView tvTitle;

    public FansListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull FrameLayout llTitle, @NonNull ZViewpager mViewPager, @NonNull SlidingTabLayout stlTab, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llTitle = llTitle;
        this.mViewPager = mViewPager;
        this.stlTab = stlTab;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FansListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FansListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not the parent.
        // Attaching, when asked, is done separately with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_fans_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FansListBinding bind(@NonNull View rootView) {
        // Order matters only for the error: if both iv_back and stl_tab were absent, the message
        // would name iv_back, because the check on it throws before stl_tab is looked up.
        ImageView ivBack = ViewFinder.findView(R.id.iv_back, rootView);
        if (ivBack == null) throw missing(rootView, R.id.iv_back);
        FrameLayout llTitle = ViewFinder.findView(R.id.ll_title, rootView);
        if (llTitle == null) throw missing(rootView, R.id.ll_title);
        ZViewpager mViewPager = ViewFinder.findView(R.id.mViewPager, rootView);
        if (mViewPager == null) throw missing(rootView, R.id.mViewPager);
        SlidingTabLayout stlTab = ViewFinder.findView(R.id.stl_tab, rootView);
        if (stlTab == null) throw missing(rootView, R.id.stl_tab);
        TextView tvTitle = ViewFinder.findView(R.id.tv_title, rootView);
        if (tvTitle == null) throw missing(rootView, R.id.tv_title);
        // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
        // child lookups have already passed.
        return new FansListBinding((ConstraintLayout) rootView, ivBack, llTitle, mViewPager, stlTab, tvTitle);
    }

    /**
     * Shared by every check in bind. It resolves the integer ID to its resource name, so the
     * message shows a readable name instead of a number.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
