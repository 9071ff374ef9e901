/*
 * Inflates or attaches a settings layout and collects fourteen of its child views, plus a nested
 * title bar binding, into one holder with public final fields. Control runs from either inflate
 * overload into bind, which looks each ID up through ViewFinder.findView in field order and throws
 * a NullPointerException for the first one that is absent, so later views are never checked.
 * Thirteen of the fourteen are typed as TextView; mCacheButton is a FrameLayout. The root must be
 * a LinearLayout, because bind casts it to one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_setting. */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * Binding for the included title bar, built by TitleBarBinding.bind from the view found under
     * ll_title.
     */
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final TextView flAccount;
    @NonNull public final TextView mPreButton;
    @NonNull public final TextView mYoungButton;
    @NonNull public final TextView flBlack;
    @NonNull public final TextView mReportHandleButton;
    @NonNull public final TextView mHelpButton;
    /**
     * Typed FrameLayout, unlike the TextView fields around it, so the view under mCacheButton in
     * the layout must be a FrameLayout.
     */
    @NonNull public final FrameLayout mCacheButton;
    @NonNull public final TextView tvCache;
    @NonNull public final TextView flAbout;
    @NonNull public final TextView flApp;
    @NonNull public final TextView flPolicy;
    @NonNull public final TextView flSdk;
    @NonNull public final TextView tvBackAgree;
    @NonNull public final TextView mSignOutButton;

    /**
     * Assigns each view unchanged; the constructor itself checks nothing, so only instances made
     * through bind carry its non-null guarantee.
     */
    public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull TextView flAccount, @NonNull TextView mPreButton, @NonNull TextView mYoungButton, @NonNull TextView flBlack, @NonNull TextView mReportHandleButton, @NonNull TextView mHelpButton, @NonNull FrameLayout mCacheButton, @NonNull TextView tvCache, @NonNull TextView flAbout, @NonNull TextView flApp, @NonNull TextView flPolicy, @NonNull TextView flSdk, @NonNull TextView tvBackAgree, @NonNull TextView mSignOutButton) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.flAccount = flAccount;
        this.mPreButton = mPreButton;
        this.mYoungButton = mYoungButton;
        this.flBlack = flBlack;
        this.mReportHandleButton = mReportHandleButton;
        this.mHelpButton = mHelpButton;
        this.mCacheButton = mCacheButton;
        this.tvCache = tvCache;
        this.flAbout = flAbout;
        this.flApp = flApp;
        this.flPolicy = flPolicy;
        this.flSdk = flSdk;
        this.tvBackAgree = tvBackAgree;
        this.mSignOutButton = mSignOutButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the root's layout params; the addView
        // below then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Lookups run in field order and the first null throws, so a layout missing several views
        // reports only the earliest one.
        View llTitleView = ViewFinder.findView(R.id.ll_title, rootView);
        if (llTitleView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
        TextView flAccount = ViewFinder.findView(R.id.fl_account, rootView);
        if (flAccount == null) throw missing(rootView, R.id.fl_account);
        TextView mPreButton = ViewFinder.findView(R.id.mPreButton, rootView);
        if (mPreButton == null) throw missing(rootView, R.id.mPreButton);
        TextView mYoungButton = ViewFinder.findView(R.id.mYoungButton, rootView);
        if (mYoungButton == null) throw missing(rootView, R.id.mYoungButton);
        TextView flBlack = ViewFinder.findView(R.id.fl_black, rootView);
        if (flBlack == null) throw missing(rootView, R.id.fl_black);
        TextView mReportHandleButton = ViewFinder.findView(R.id.mReportHandleButton, rootView);
        if (mReportHandleButton == null) throw missing(rootView, R.id.mReportHandleButton);
        TextView mHelpButton = ViewFinder.findView(R.id.mHelpButton, rootView);
        if (mHelpButton == null) throw missing(rootView, R.id.mHelpButton);
        FrameLayout mCacheButton = ViewFinder.findView(R.id.mCacheButton, rootView);
        if (mCacheButton == null) throw missing(rootView, R.id.mCacheButton);
        TextView tvCache = ViewFinder.findView(R.id.tv_cache, rootView);
        if (tvCache == null) throw missing(rootView, R.id.tv_cache);
        TextView flAbout = ViewFinder.findView(R.id.fl_about, rootView);
        if (flAbout == null) throw missing(rootView, R.id.fl_about);
        TextView flApp = ViewFinder.findView(R.id.fl_app, rootView);
        if (flApp == null) throw missing(rootView, R.id.fl_app);
        TextView flPolicy = ViewFinder.findView(R.id.fl_policy, rootView);
        if (flPolicy == null) throw missing(rootView, R.id.fl_policy);
        TextView flSdk = ViewFinder.findView(R.id.fl_sdk, rootView);
        if (flSdk == null) throw missing(rootView, R.id.fl_sdk);
        TextView tvBackAgree = ViewFinder.findView(R.id.tv_back_agree, rootView);
        if (tvBackAgree == null) throw missing(rootView, R.id.tv_back_agree);
        // Last required view; once it passes, every field is known non-null and the holder can be
        // built.
        TextView mSignOutButton = ViewFinder.findView(R.id.mSignOutButton, rootView);
        if (mSignOutButton == null) throw missing(rootView, R.id.mSignOutButton);
        // The cast fails with ClassCastException if the bound root is not a LinearLayout.
        return new ActivitySettingBinding((LinearLayout) rootView, llTitle, flAccount, mPreButton, mYoungButton, flBlack, mReportHandleButton, mHelpButton, mCacheButton, tvCache, flAbout, flApp, flPolicy, flSdk, tvBackAgree, mSignOutButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Builds but does not throw the exception; bind throws it, so the message carries the
        // resource name of the absent ID.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
