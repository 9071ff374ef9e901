/*
 * Wraps the views of the activity_edit_tag layout: a LinearLayout holding a title bar, a tag
 * group, a sliding tab strip and a pager. The inflate overloads build the view tree and hand its
 * root to bind. bind looks each child up by id, turns the title bar view into its own nested
 * binding and throws as soon as one id is absent. Only a full set of views reaches the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.UserTagGroupView;
import com.ralvebex.base.view.ZViewpager;
import util.ViewFinder;

/** Binding for layout activity_edit_tag. */
public final class ActivityEditTagBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * Nested binding made by TitleBarBinding.bind from the view found under R.id.mTitleLayout.
     */
    @NonNull public final TitleBarBinding mTitleLayout;
    @NonNull public final UserTagGroupView tagSelect;
    @NonNull public final SlidingTabLayout mTabLayout;
    @NonNull public final ZViewpager vpTag;

    public ActivityEditTagBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding mTitleLayout, @NonNull UserTagGroupView tagSelect, @NonNull SlidingTabLayout mTabLayout, @NonNull ZViewpager vpTag) {
        this.rootView = rootView;
        this.mTitleLayout = mTitleLayout;
        this.tagSelect = tagSelect;
        this.mTabLayout = mTabLayout;
        this.vpTag = vpTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params, and the inflater returns
        // the layout's own root, which bind casts to LinearLayout; attachToParent true needs a
        // non-null parent for the addView on the next line.
        View root = inflater.inflate(R.layout.activity_edit_tag, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityEditTagBinding bind(@NonNull View rootView) {
        // Checks run in field order, so if both the title bar and tag_select are absent the
        // exception names mTitleLayout.
        View mTitleLayoutView = ViewFinder.findView(R.id.mTitleLayout, rootView);
        if (mTitleLayoutView == null) throw missing(rootView, R.id.mTitleLayout);
        TitleBarBinding mTitleLayout = TitleBarBinding.bind(mTitleLayoutView);
        UserTagGroupView tagSelect = ViewFinder.findView(R.id.tag_select, rootView);
        if (tagSelect == null) throw missing(rootView, R.id.tag_select);
        SlidingTabLayout mTabLayout = ViewFinder.findView(R.id.mTabLayout, rootView);
        if (mTabLayout == null) throw missing(rootView, R.id.mTabLayout);
        ZViewpager vpTag = ViewFinder.findView(R.id.vp_tag, rootView);
        if (vpTag == null) throw missing(rootView, R.id.vp_tag);
        // The cast needs a LinearLayout root and fails with ClassCastException otherwise, after
        // all four lookups have passed.
        return new ActivityEditTagBinding((LinearLayout) rootView, mTitleLayout, tagSelect, mTabLayout, vpTag);
    }

    /**
     * Returns the exception for the caller to throw; the message uses the full resource name of
     * the id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
