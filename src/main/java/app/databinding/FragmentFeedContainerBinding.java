/*
 * Binds the feed tab layout to a LinearLayout root and five child views: a view pager, a tab
 * strip, a reminder icon and text, and a publish image. inflate creates the view tree and hands
 * the root to bind. bind resolves the IDs in a fixed order inside a labeled block, updating id
 * before each lookup. It builds the binding only when all five lookups succeed; otherwise it
 * throws a NullPointerException naming the ID that failed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanvetra.xin.R;
import com.ralvebex.base.view.ZViewpager;
import util.ViewFinder;

/** The feed tab (layout fragment_feed_container). */
public final class FragmentFeedContainerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ZViewpager mViewPager;
    @NonNull public final SlidingTabLayout stlTab;
    @NonNull public final ImageView ivRemind;
    @NonNull public final ImageView mPublishImage;
    @NonNull public final TextView tvRemind;

    public FragmentFeedContainerBinding(@NonNull LinearLayout rootView, @NonNull ZViewpager mViewPager, @NonNull SlidingTabLayout stlTab, @NonNull ImageView ivRemind, @NonNull ImageView mPublishImage, @NonNull TextView tvRemind) {
        this.rootView = rootView;
        this.mViewPager = mViewPager;
        this.stlTab = stlTab;
        this.ivRemind = ivRemind;
        this.mPublishImage = mPublishImage;
        this.tvRemind = tvRemind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false. When attachToParent is
        // true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_feed_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedContainerBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; the block overwrites the initial 0 before any break
        // can happen.
        int id = 0;
        // Labeled block acting as a single error exit: a null result breaks to the throw, and only
        // a run with every view found reaches the return inside. Example: if mPublishImage is
        // absent, mViewPager, stl_tab and iv_remind have already been found, id is
        // R.id.mPublishImage, and tv_remind is never looked up.
        missing: {
            id = R.id.mViewPager;
            ZViewpager mViewPager = ViewFinder.findView(id, rootView);
            if (mViewPager == null) break missing;
            id = R.id.stl_tab;
            SlidingTabLayout stlTab = ViewFinder.findView(id, rootView);
            if (stlTab == null) break missing;
            id = R.id.iv_remind;
            ImageView ivRemind = ViewFinder.findView(id, rootView);
            if (ivRemind == null) break missing;
            id = R.id.mPublishImage;
            ImageView mPublishImage = ViewFinder.findView(id, rootView);
            if (mPublishImage == null) break missing;
            id = R.id.tv_remind;
            TextView tvRemind = ViewFinder.findView(id, rootView);
            if (tvRemind == null) break missing;
            // The root must be a LinearLayout; the cast is the last step and throws
            // ClassCastException for any other root type.
            return new FragmentFeedContainerBinding((LinearLayout) rootView, mViewPager, stlTab, ivRemind, mPublishImage, tvRemind);
        }
        // Reached only by a break, so the reported name is the first ID in lookup order that was
        // not found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
