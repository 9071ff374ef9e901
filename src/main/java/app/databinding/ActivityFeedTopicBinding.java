/*
 * Binds the activity_feed_topic layout: a CoordinatorLayout with an app bar, a collapsing toolbar,
 * header images, a MotionLayout image area, a join row, a title, a back frame, a tab strip and a
 * pager. inflate leads to bind, which looks up ten kept views. bind also looks up two more, mSpace
 * and mTopicImage, that must exist but are not stored. Lookups run in a labelled block, and the
 * first failure breaks to one throw naming the id that was being sought.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanvetra.xin.R;
import com.ralvebex.base.view.ZViewpager;
import util.ViewFinder;

/** A feed topic page (layout activity_feed_topic). */
public final class ActivityFeedTopicBinding implements ViewBinding {
    /**
     * Kept as CoordinatorLayout from the cast in bind, while getRoot exposes it only as a plain
     * View.
     */
    @NonNull public final CoordinatorLayout rootView;
    @NonNull public final FrameLayout flBack;
    @NonNull public final ImageView ivOver;
    @NonNull public final AppBarLayout mAppBar;
    @NonNull public final ImageView mHeadBackImage;
    @NonNull public final MotionLayout mImageLayout;
    @NonNull public final LinearLayout mJoinLayout;
    @NonNull public final ZViewpager mPager;
    @NonNull public final TextView mTitleText;
    @NonNull public final SlidingTabLayout stlTab;
    @NonNull public final CollapsingToolbarLayout tlColl;

    /**
     * Stores the root and the ten children as given, with no checks; bind is the path that
     * verifies each one exists first.
     */
    public ActivityFeedTopicBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout flBack, @NonNull ImageView ivOver, @NonNull AppBarLayout mAppBar, @NonNull ImageView mHeadBackImage, @NonNull MotionLayout mImageLayout, @NonNull LinearLayout mJoinLayout, @NonNull ZViewpager mPager, @NonNull TextView mTitleText, @NonNull SlidingTabLayout stlTab, @NonNull CollapsingToolbarLayout tlColl) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.ivOver = ivOver;
        this.mAppBar = mAppBar;
        this.mHeadBackImage = mHeadBackImage;
        this.mImageLayout = mImageLayout;
        this.mJoinLayout = mJoinLayout;
        this.mPager = mPager;
        this.mTitleText = mTitleText;
        this.stlTab = stlTab;
        this.tlColl = tlColl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own root rather than parent;
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_feed_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedTopicBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it names the view that was not found.
        int id = 0;
        // For example, if tl_coll is missing, the nine views before it are found, id holds
        // R.id.tl_coll at the break, the message names that resource and nothing is constructed.
        missing: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewFinder.findView(id, rootView);
            if (flBack == null) break missing;
            id = R.id.iv_over;
            ImageView ivOver = ViewFinder.findView(id, rootView);
            if (ivOver == null) break missing;
            id = R.id.mAppBar;
            AppBarLayout mAppBar = ViewFinder.findView(id, rootView);
            if (mAppBar == null) break missing;
            id = R.id.mHeadBackImage;
            ImageView mHeadBackImage = ViewFinder.findView(id, rootView);
            if (mHeadBackImage == null) break missing;
            id = R.id.mImageLayout;
            MotionLayout mImageLayout = ViewFinder.findView(id, rootView);
            if (mImageLayout == null) break missing;
            id = R.id.mJoinLayout;
            LinearLayout mJoinLayout = ViewFinder.findView(id, rootView);
            if (mJoinLayout == null) break missing;
            id = R.id.mPager;
            ZViewpager mPager = ViewFinder.findView(id, rootView);
            if (mPager == null) break missing;
            id = R.id.mTitleText;
            TextView mTitleText = ViewFinder.findView(id, rootView);
            if (mTitleText == null) break missing;
            id = R.id.stl_tab;
            SlidingTabLayout stlTab = ViewFinder.findView(id, rootView);
            if (stlTab == null) break missing;
            id = R.id.tl_coll;
            CollapsingToolbarLayout tlColl = ViewFinder.findView(id, rootView);
            if (tlColl == null) break missing;
            // mSpace and mTopicImage are checked only for presence and their results are dropped,
            // so the binding fails without them yet offers no field for either.
            id = R.id.mSpace;
            if (ViewFinder.findView(id, rootView) == null) break missing;
            id = R.id.mTopicImage;
            if (ViewFinder.findView(id, rootView) == null) break missing;
            // Construction happens only after all twelve lookups return non-null; the cast then
            // needs a CoordinatorLayout root.
            return new ActivityFeedTopicBinding((CoordinatorLayout) rootView, flBack, ivOver, mAppBar, mHeadBackImage, mImageLayout, mJoinLayout, mPager, mTitleText, stlTab, tlColl);
        }
        // Reachable only by a break, with id holding the lookup that failed.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
