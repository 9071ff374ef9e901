/*
 * Gives typed access to the views of activity_about_app: five FrameLayout rows, three TextViews
 * and an included title bar under a LinearLayout root. inflate turns the layout into a view tree
 * and hands it to bind. bind finds every view by ID, stops at the first absent one with an
 * exception naming its ID, and then builds the binding. The title bar is bound separately through
 * TitleBarBinding.bind, so its own child views come with it.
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

/** Binding for layout activity_about_app. */
public final class ActivityAboutAppBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final FrameLayout llAgreement;
    @NonNull public final FrameLayout llCoin;
    @NonNull public final FrameLayout llHuiyuan;
    @NonNull public final FrameLayout llPolicy;
    @NonNull public final FrameLayout llSdk;
    /**
     * Binding of the included title layout, built from the view with ID ll_title.
     */
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final TextView tvCopy;
    @NonNull public final TextView tvIpc;
    @NonNull public final TextView tvVersion;

    public ActivityAboutAppBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout llAgreement, @NonNull FrameLayout llCoin, @NonNull FrameLayout llHuiyuan, @NonNull FrameLayout llPolicy, @NonNull FrameLayout llSdk, @NonNull TitleBarBinding llTitle, @NonNull TextView tvCopy, @NonNull TextView tvIpc, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.llAgreement = llAgreement;
        this.llCoin = llCoin;
        this.llHuiyuan = llHuiyuan;
        this.llPolicy = llPolicy;
        this.llSdk = llSdk;
        this.llTitle = llTitle;
        this.tvCopy = tvCopy;
        this.tvIpc = tvIpc;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes have no parent to resolve
        // against and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the new root instead of parent; the parent
        // still supplies layout parameters. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_about_app, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityAboutAppBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so when several views are absent the exception names the
        // first one, checking ll_agreement before ll_coin and so on.
        FrameLayout llAgreement = ViewFinder.findView(R.id.ll_agreement, rootView);
        if (llAgreement == null) throw missing(rootView, R.id.ll_agreement);
        FrameLayout llCoin = ViewFinder.findView(R.id.ll_coin, rootView);
        if (llCoin == null) throw missing(rootView, R.id.ll_coin);
        FrameLayout llHuiyuan = ViewFinder.findView(R.id.ll_huiyuan, rootView);
        if (llHuiyuan == null) throw missing(rootView, R.id.ll_huiyuan);
        FrameLayout llPolicy = ViewFinder.findView(R.id.ll_policy, rootView);
        if (llPolicy == null) throw missing(rootView, R.id.ll_policy);
        FrameLayout llSdk = ViewFinder.findView(R.id.ll_sdk, rootView);
        if (llSdk == null) throw missing(rootView, R.id.ll_sdk);
        View llTitleView = ViewFinder.findView(R.id.ll_title, rootView);
        if (llTitleView == null) throw missing(rootView, R.id.ll_title);
        // The title bar is bound only after its view passed the null check, so
        // TitleBarBinding.bind never receives null.
        TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
        TextView tvCopy = ViewFinder.findView(R.id.tv_copy, rootView);
        if (tvCopy == null) throw missing(rootView, R.id.tv_copy);
        TextView tvIpc = ViewFinder.findView(R.id.tv_ipc, rootView);
        if (tvIpc == null) throw missing(rootView, R.id.tv_ipc);
        TextView tvVersion = ViewFinder.findView(R.id.tv_version, rootView);
        if (tvVersion == null) throw missing(rootView, R.id.tv_version);
        // The root must be a LinearLayout; any other type makes this cast throw
        // ClassCastException.
        return new ActivityAboutAppBinding((LinearLayout) rootView, llAgreement, llCoin, llHuiyuan, llPolicy, llSdk, llTitle, tvCopy, tvIpc, tvVersion);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw missing(...)
     * and the compiler sees that branch end. getResourceName turns the numeric ID into its
     * resource name for the message and throws if the ID is unknown.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
