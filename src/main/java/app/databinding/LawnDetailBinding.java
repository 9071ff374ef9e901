/*
 * Binds the activity_lawn_detail layout to eight typed children under a LinearLayout root: a
 * FrameLayout, a CollapsingToolbarLayout, a ZViewpager, a SlidingTabLayout, an AppBarLayout, an
 * inner LinearLayout, an ImageView and a TextView. inflate builds the tree unattached, adds it to
 * the parent on request and returns bind's result. bind checks the children one at a time in the
 * order the constructor takes them. The first absent id ends the search with a
 * NullPointerException naming it, so no partly filled binding is built.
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
import androidx.viewbinding.ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanvetra.xin.R;
import com.ralvebex.base.view.ZViewpager;
import util.ViewFinder;

/** A lawn page (layout activity_lawn_detail). */
public final class LawnDetailBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final FrameLayout flBack;
    @NonNull public final CollapsingToolbarLayout tlColl;
    @NonNull public final ZViewpager mPager;
    @NonNull public final SlidingTabLayout stlTab;
    @NonNull public final AppBarLayout mAppBar;
    @NonNull public final LinearLayout mJoinLayout;
    @NonNull public final ImageView mTopicImage;
    @NonNull public final TextView mTitleText;

    public LawnDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack, @NonNull CollapsingToolbarLayout tlColl, @NonNull ZViewpager mPager, @NonNull SlidingTabLayout stlTab, @NonNull AppBarLayout mAppBar, @NonNull LinearLayout mJoinLayout, @NonNull ImageView mTopicImage, @NonNull TextView mTitleText) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.tlColl = tlColl;
        this.mPager = mPager;
        this.stlTab = stlTab;
        this.mAppBar = mAppBar;
        this.mJoinLayout = mJoinLayout;
        this.mTopicImage = mTopicImage;
        this.mTitleText = mTitleText;
    }

    /**
     * Returns the root typed only as View; callers needing LinearLayout methods can read the
     * public rootView field instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LawnDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LawnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout's root, not parent; attaching happens
        // separately below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.activity_lawn_detail, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LawnDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; each break missing leaves it at the view that
        // was not found.
        int id = 0;
        missing: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewFinder.findView(id, rootView);
            if (flBack == null) break missing;
            id = R.id.tl_coll;
            CollapsingToolbarLayout tlColl = ViewFinder.findView(id, rootView);
            if (tlColl == null) break missing;
            id = R.id.mPager;
            ZViewpager mPager = ViewFinder.findView(id, rootView);
            if (mPager == null) break missing;
            id = R.id.stl_tab;
            SlidingTabLayout stlTab = ViewFinder.findView(id, rootView);
            if (stlTab == null) break missing;
            id = R.id.mAppBar;
            AppBarLayout mAppBar = ViewFinder.findView(id, rootView);
            if (mAppBar == null) break missing;
            id = R.id.mJoinLayout;
            LinearLayout mJoinLayout = ViewFinder.findView(id, rootView);
            if (mJoinLayout == null) break missing;
            id = R.id.mTopicImage;
            ImageView mTopicImage = ViewFinder.findView(id, rootView);
            if (mTopicImage == null) break missing;
            id = R.id.mTitleText;
            TextView mTitleText = ViewFinder.findView(id, rootView);
            if (mTitleText == null) break missing;
            // Runs only when all eight lookups succeed; the cast requires the layout root to be a
            // LinearLayout.
            return new LawnDetailBinding((LinearLayout) rootView, flBack, tlColl, mPager, stlTab, mAppBar, mJoinLayout, mTopicImage, mTitleText);
        }
        // Example: if fl_back, tl_coll and mPager are found but stl_tab is not, the block exits
        // before mAppBar is searched and the message names stl_tab.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
