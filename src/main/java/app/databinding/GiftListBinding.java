/*
 * Binds the activity_gift_list layout: a ConstraintLayout root with an ImageView, a ZViewpager, a
 * SlidingTabLayout and a TextView, all required. The inflate overloads create the tree and call
 * bind. bind checks the four looked-up children in order, throwing via missing for the first
 * absent one. bind also fills clBack from the root itself rather than from a lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/** Binding for layout activity_gift_list. */
public final class GiftListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * Set by bind to the root itself, so clBack and rootView are the same object, and a change
     * made through one shows through the other.
     */
    @NonNull public final ConstraintLayout clBack;
    @NonNull public final ImageView ivBack;
    @NonNull public final ZViewpager mViewPager;
    @NonNull public final SlidingTabLayout stlTab;
    @NonNull public final TextView tvTitle;

    public GiftListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBack, @NonNull ImageView ivBack, @NonNull ZViewpager mViewPager, @NonNull SlidingTabLayout stlTab, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clBack = clBack;
        this.ivBack = ivBack;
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
    public static GiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added to parent only when attachToParent is true. true
     * with a null parent throws at addView.
     */
    @NonNull
    public static GiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gift_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static GiftListBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing child is reported.
        ConstraintLayout clBack = (ConstraintLayout) rootView;
        // Checked in order: iv_back, mViewPager, stl_tab, tv_title. For example, if only stl_tab
        // is absent, the first two are found and the message names stl_tab.
        ImageView ivBack = ViewFinder.findView(R.id.iv_back, rootView);
        if (ivBack == null) throw missing(rootView, R.id.iv_back);
        ZViewpager mViewPager = ViewFinder.findView(R.id.mViewPager, rootView);
        if (mViewPager == null) throw missing(rootView, R.id.mViewPager);
        SlidingTabLayout stlTab = ViewFinder.findView(R.id.stl_tab, rootView);
        if (stlTab == null) throw missing(rootView, R.id.stl_tab);
        TextView tvTitle = ViewFinder.findView(R.id.tv_title, rootView);
        if (tvTitle == null) throw missing(rootView, R.id.tv_title);
        return new GiftListBinding((ConstraintLayout) rootView, clBack, ivBack, mViewPager, stlTab, tvTitle);
    }

    /**
     * Returns the exception so bind can throw it inline. The message uses the ID's
     * package:type/entry name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
