/*
 * Binds a VIP screen: an AvatarView, a NickText, a RecyclerView, two ImageViews, four TextViews
 * and a plain View, all under a ConstraintLayout root. bind looks up each id through ViewFinder in
 * field order and throws a NullPointerException that names the first id whose lookup gives null.
 * The inflate overloads inflate the layout and pass its root to bind. getRoot returns the root
 * typed as ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.AvatarView;
import com.lanvetra.xin.custom.view.nick.NickText;
import util.ViewFinder;

/** Binding for layout activity_vip. */
public final class VipBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AvatarView avAvatar;
    /**
     * Typed as plain View, so the lookup for guide accepts any view class under that id.
     */
    @NonNull public final View guide;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivSetting;
    @NonNull public final NickText ntNick;
    @NonNull public final RecyclerView rvVip;
    @NonNull public final TextView tvBuy;
    @NonNull public final TextView tvInfo;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvVipStatus;

    /**
     * The ten child arguments come in the same order bind passes them. ivBack and ivSetting share
     * a type, as do the four TextViews, so reordering them compiles but binds the wrong views.
     */
    public VipBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avAvatar, @NonNull View guide, @NonNull ImageView ivBack, @NonNull ImageView ivSetting, @NonNull NickText ntNick, @NonNull RecyclerView rvVip, @NonNull TextView tvBuy, @NonNull TextView tvInfo, @NonNull TextView tvTitle, @NonNull TextView tvVipStatus) {
        this.rootView = rootView;
        this.avAvatar = avAvatar;
        this.guide = guide;
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.ntNick = ntNick;
        this.rvVip = rvVip;
        this.tvBuy = tvBuy;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
        this.tvVipStatus = tvVipStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the root gets no
        // parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. It must be non-null when attachToParent is
        // true, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static VipBinding bind(@NonNull View rootView) {
        // This is the first check in the chain. With av_avatar and tv_buy both missing, the
        // message names av_avatar, and no later id is looked up.
        AvatarView avAvatar = ViewFinder.findView(R.id.av_avatar, rootView);
        if (avAvatar == null) throw missing(rootView, R.id.av_avatar);
        View guide = ViewFinder.findView(R.id.guide, rootView);
        if (guide == null) throw missing(rootView, R.id.guide);
        ImageView ivBack = ViewFinder.findView(R.id.iv_back, rootView);
        if (ivBack == null) throw missing(rootView, R.id.iv_back);
        ImageView ivSetting = ViewFinder.findView(R.id.iv_setting, rootView);
        if (ivSetting == null) throw missing(rootView, R.id.iv_setting);
        NickText ntNick = ViewFinder.findView(R.id.nt_nick, rootView);
        if (ntNick == null) throw missing(rootView, R.id.nt_nick);
        RecyclerView rvVip = ViewFinder.findView(R.id.rv_vip, rootView);
        if (rvVip == null) throw missing(rootView, R.id.rv_vip);
        TextView tvBuy = ViewFinder.findView(R.id.tv_buy, rootView);
        if (tvBuy == null) throw missing(rootView, R.id.tv_buy);
        TextView tvInfo = ViewFinder.findView(R.id.tv_info, rootView);
        if (tvInfo == null) throw missing(rootView, R.id.tv_info);
        TextView tvTitle = ViewFinder.findView(R.id.tv_title, rootView);
        if (tvTitle == null) throw missing(rootView, R.id.tv_title);
        TextView tvVipStatus = ViewFinder.findView(R.id.tv_vip_status, rootView);
        if (tvVipStatus == null) throw missing(rootView, R.id.tv_vip_status);
        // The ConstraintLayout cast runs only after all ten lookups succeed.
        return new VipBinding((ConstraintLayout) rootView, avAvatar, guide, ivBack, ivSetting, ntNick, rvVip, tvBuy, tvInfo, tvTitle, tvVipStatus);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Returns rather than throws, so each call site in bind writes throw itself.
        // getResourceName makes the message show the package:type/entry name instead of the int
        // id.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
