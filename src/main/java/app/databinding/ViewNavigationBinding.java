/*
 * Binds view_navigation: five ImageViews, ten TextViews and four plain Views under a
 * ConstraintLayout root. bind resolves the nineteen children through the need helper in a fixed
 * order and stops at the first missing id with a NullPointerException naming it. Only when all are
 * found does it cast the root and call the constructor. The inflate overloads produce the root for
 * bind, and getRoot returns it typed as View even though the field is a ConstraintLayout.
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
import com.lanvetra.xin.R;
import util.ViewFinder;

public final class ViewNavigationBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ImageView ivChat;

    @NonNull public final ImageView ivFeature;

    @NonNull public final ImageView ivFeed;

    @NonNull public final ImageView ivHome;

    @NonNull public final ImageView ivMine;

    @NonNull public final TextView tvChat;

    @NonNull public final TextView tvChatNotify;

    @NonNull public final TextView tvDrift;

    @NonNull public final TextView tvFeatureNotify;

    @NonNull public final TextView tvFeed;

    @NonNull public final TextView tvFeedNotify;

    @NonNull public final TextView tvHome;

    @NonNull public final TextView tvHomeNotify;

    @NonNull public final TextView tvMine;

    @NonNull public final TextView tvMineNotify;

    @NonNull public final View vChat;

    @NonNull public final View vFeed;

    @NonNull public final View vHome;

    @NonNull public final View vMine;

    /**
     * Takes nineteen child arguments in a fixed order, and many neighbours share a type, such as
     * tvChat and tvChatNotify. A swap in bind would compile and bind the wrong view.
     */
    public ViewNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChat, @NonNull ImageView ivFeature, @NonNull ImageView ivFeed, @NonNull ImageView ivHome, @NonNull ImageView ivMine, @NonNull TextView tvChat, @NonNull TextView tvChatNotify, @NonNull TextView tvDrift, @NonNull TextView tvFeatureNotify, @NonNull TextView tvFeed, @NonNull TextView tvFeedNotify, @NonNull TextView tvHome, @NonNull TextView tvHomeNotify, @NonNull TextView tvMine, @NonNull TextView tvMineNotify, @NonNull View vChat, @NonNull View vFeed, @NonNull View vHome, @NonNull View vMine) {
        this.rootView = rootView;
        this.ivChat = ivChat;
        this.ivFeature = ivFeature;
        this.ivFeed = ivFeed;
        this.ivHome = ivHome;
        this.ivMine = ivMine;
        this.tvChat = tvChat;
        this.tvChatNotify = tvChatNotify;
        this.tvDrift = tvDrift;
        this.tvFeatureNotify = tvFeatureNotify;
        this.tvFeed = tvFeed;
        this.tvFeedNotify = tvFeedNotify;
        this.tvHome = tvHome;
        this.tvHomeNotify = tvHomeNotify;
        this.tvMine = tvMine;
        this.tvMineNotify = tvMineNotify;
        this.vChat = vChat;
        this.vFeed = vFeed;
        this.vHome = vHome;
        this.vMine = vMine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_navigation, parent, false);
        // addView needs a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ViewNavigationBinding bind(@NonNull View rootView) {
        // Lookups run in the order listed. If iv_chat and v_mine are both absent, the exception
        // names iv_chat and no later id is looked up.
        ImageView ivChat = need(R.id.iv_chat, rootView);
        ImageView ivFeature = need(R.id.iv_feature, rootView);
        ImageView ivFeed = need(R.id.iv_feed, rootView);
        ImageView ivHome = need(R.id.iv_home, rootView);
        ImageView ivMine = need(R.id.iv_mine, rootView);
        TextView tvChat = need(R.id.tv_chat, rootView);
        TextView tvChatNotify = need(R.id.tv_chat_notify, rootView);
        TextView tvDrift = need(R.id.tv_drift, rootView);
        TextView tvFeatureNotify = need(R.id.tv_feature_notify, rootView);
        TextView tvFeed = need(R.id.tv_feed, rootView);
        TextView tvFeedNotify = need(R.id.tv_feed_notify, rootView);
        TextView tvHome = need(R.id.tv_home, rootView);
        TextView tvHomeNotify = need(R.id.tv_home_notify, rootView);
        TextView tvMine = need(R.id.tv_mine, rootView);
        TextView tvMineNotify = need(R.id.tv_mine_notify, rootView);
        // These four are typed as plain View, so any view class under these ids is accepted.
        View vChat = need(R.id.v_chat, rootView);
        View vFeed = need(R.id.v_feed, rootView);
        View vHome = need(R.id.v_home, rootView);
        View vMine = need(R.id.v_mine, rootView);
        // The ConstraintLayout cast runs last, so a root of another type throws ClassCastException
        // only after every child has been found.
        return new ViewNavigationBinding((ConstraintLayout) rootView, ivChat, ivFeature, ivFeed, ivHome, ivMine, tvChat, tvChatNotify, tvDrift, tvFeatureNotify, tvFeed, tvFeedNotify, tvHome, tvHomeNotify, tvMine, tvMineNotify, vChat, vFeed, vHome, vMine);
    }

    /**
     * T is inferred from the variable each result is assigned to, which lets one helper serve
     * ImageView, TextView and View lookups. It does the null check and throw that other bindings
     * write separately for each field.
     */
    private static <T extends View> T need(int id, View rootView) {
        T v = ViewFinder.findView(id, rootView);
        // getResourceName turns the int id into its package:type/entry name for the message.
        if (v == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        return v;
    }
}
