/*
 * Binds the activity_match_info layout: twelve children (two AvatarViews, two FrameLayouts, four
 * ImageViews, four TextViews) under a ConstraintLayout root. inflate builds the tree unattached,
 * attaches it to the parent when asked, and passes the root to bind. bind resolves each child
 * through the need helper, which throws on the first absent id. The constructor is therefore
 * reached only when all twelve are found.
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
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.AvatarView;
import util.ViewFinder;

public final class MatchInfoBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final AvatarView avAvatar;
    @NonNull public final AvatarView avSelf;
    @NonNull public final FrameLayout flAvatar;
    @NonNull public final FrameLayout flSelf;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivScreen;
    @NonNull public final ImageView ivSun;
    @NonNull public final ImageView ivSunFast;
    @NonNull public final TextView tvGoMatch;
    @NonNull public final TextView tvInfo;
    @NonNull public final TextView tvSun;
    @NonNull public final TextView tvTip1;

    public MatchInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avAvatar, @NonNull AvatarView avSelf, @NonNull FrameLayout flAvatar, @NonNull FrameLayout flSelf, @NonNull ImageView ivBack, @NonNull ImageView ivScreen, @NonNull ImageView ivSun, @NonNull ImageView ivSunFast, @NonNull TextView tvGoMatch, @NonNull TextView tvInfo, @NonNull TextView tvSun, @NonNull TextView tvTip1) {
        this.rootView = rootView;
        this.avAvatar = avAvatar;
        this.avSelf = avSelf;
        this.flAvatar = flAvatar;
        this.flSelf = flSelf;
        this.ivBack = ivBack;
        this.ivScreen = ivScreen;
        this.ivSun = ivSun;
        this.ivSunFast = ivSunFast;
        this.tvGoMatch = tvGoMatch;
        this.tvInfo = tvInfo;
        this.tvSun = tvSun;
        this.tvTip1 = tvTip1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_match_info, parent, false);
        // A true attachToParent requires a non-null parent; inflate above used parent only for
        // layout params.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MatchInfoBinding bind(@NonNull View rootView) {
        // Lookups run in this fixed order, and the first failing need ends bind. For example, with
        // av_avatar present and av_self missing, the message names av_self and fl_avatar is never
        // searched.
        AvatarView avAvatar = need(R.id.av_avatar, rootView);
        AvatarView avSelf = need(R.id.av_self, rootView);
        FrameLayout flAvatar = need(R.id.fl_avatar, rootView);
        FrameLayout flSelf = need(R.id.fl_self, rootView);
        ImageView ivBack = need(R.id.iv_back, rootView);
        ImageView ivScreen = need(R.id.iv_screen, rootView);
        ImageView ivSun = need(R.id.iv_sun, rootView);
        ImageView ivSunFast = need(R.id.iv_sun_fast, rootView);
        TextView tvGoMatch = need(R.id.tv_go_match, rootView);
        TextView tvInfo = need(R.id.tv_info, rootView);
        TextView tvSun = need(R.id.tv_sun, rootView);
        TextView tvTip1 = need(R.id.tv_tip1, rootView);
        // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
        return new MatchInfoBinding((ConstraintLayout) rootView, avAvatar, avSelf, flAvatar, flSelf, ivBack, ivScreen, ivSun, ivSunFast, tvGoMatch, tvInfo, tvSun, tvTip1);
    }

    /**
     * Returns the view found under rootView for id, typed by the assignment at the call site. A
     * null result becomes a NullPointerException whose message is built with getResourceName, so
     * the failure names the id.
     */
    private static <T extends View> T need(int id, View rootView) {
        T v = ViewFinder.findView(id, rootView);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        return v;
    }
}
