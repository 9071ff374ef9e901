/*
 * Binds the fragment_mine layout: a LinearLayout root with nineteen required children, made up of
 * one ImageView, six TextViews and twelve LinearLayouts. The inflate overloads create the tree and
 * pass it to bind. bind looks each child up in a fixed order and stops at the first absent one.
 * The private missing helper builds the NullPointerException that bind throws, and only a complete
 * set of children reaches the constructor.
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
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout fragment_mine. */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Public root, the same object that getRoot returns.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView avAvatar;
    @NonNull public final TextView tvNick;
    @NonNull public final TextView tvVip;
    @NonNull public final LinearLayout llVip;
    @NonNull public final LinearLayout llCoin;
    @NonNull public final TextView tvCoin;
    @NonNull public final LinearLayout llFans;
    @NonNull public final TextView tvFansNum;
    @NonNull public final LinearLayout llWink;
    @NonNull public final TextView tvWinkNum;
    @NonNull public final LinearLayout llLook;
    @NonNull public final TextView tvLookNum;
    @NonNull public final LinearLayout llAlbum;
    @NonNull public final LinearLayout llReal;
    @NonNull public final LinearLayout llGift;
    @NonNull public final LinearLayout llSun;
    @NonNull public final LinearLayout llTask;
    @NonNull public final LinearLayout llPublish;
    @NonNull public final LinearLayout llSetting;

    /**
     * Assigns all nineteen views as given. Many parameters share a type, so the order has to match
     * the call at the end of bind.
     */
    public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView avAvatar, @NonNull TextView tvNick, @NonNull TextView tvVip, @NonNull LinearLayout llVip, @NonNull LinearLayout llCoin, @NonNull TextView tvCoin, @NonNull LinearLayout llFans, @NonNull TextView tvFansNum, @NonNull LinearLayout llWink, @NonNull TextView tvWinkNum, @NonNull LinearLayout llLook, @NonNull TextView tvLookNum, @NonNull LinearLayout llAlbum, @NonNull LinearLayout llReal, @NonNull LinearLayout llGift, @NonNull LinearLayout llSun, @NonNull LinearLayout llTask, @NonNull LinearLayout llPublish, @NonNull LinearLayout llSetting) {
        this.rootView = rootView;
        this.avAvatar = avAvatar;
        this.tvNick = tvNick;
        this.tvVip = tvVip;
        this.llVip = llVip;
        this.llCoin = llCoin;
        this.tvCoin = tvCoin;
        this.llFans = llFans;
        this.tvFansNum = tvFansNum;
        this.llWink = llWink;
        this.tvWinkNum = tvWinkNum;
        this.llLook = llLook;
        this.tvLookNum = tvLookNum;
        this.llAlbum = llAlbum;
        this.llReal = llReal;
        this.llGift = llGift;
        this.llSun = llSun;
        this.llTask = llTask;
        this.llPublish = llPublish;
        this.llSetting = llSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root carries no container layout params.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to parent when attachToParent is true, so bind always
     * gets the layout root. true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each lookup is checked right away, in field order. For example, if av_avatar is found but
     * tv_nick is not, the exception names tv_nick and no later ID is looked up. If every lookup
     * succeeds, the root is cast to LinearLayout, and another root type throws ClassCastException.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        ImageView avAvatar = ViewFinder.findView(R.id.av_avatar, rootView);
        if (avAvatar == null) throw missing(rootView, R.id.av_avatar);
        TextView tvNick = ViewFinder.findView(R.id.tv_nick, rootView);
        if (tvNick == null) throw missing(rootView, R.id.tv_nick);
        TextView tvVip = ViewFinder.findView(R.id.tv_vip, rootView);
        if (tvVip == null) throw missing(rootView, R.id.tv_vip);
        LinearLayout llVip = ViewFinder.findView(R.id.ll_vip, rootView);
        if (llVip == null) throw missing(rootView, R.id.ll_vip);
        LinearLayout llCoin = ViewFinder.findView(R.id.ll_coin, rootView);
        if (llCoin == null) throw missing(rootView, R.id.ll_coin);
        TextView tvCoin = ViewFinder.findView(R.id.tv_coin, rootView);
        if (tvCoin == null) throw missing(rootView, R.id.tv_coin);
        LinearLayout llFans = ViewFinder.findView(R.id.ll_fans, rootView);
        if (llFans == null) throw missing(rootView, R.id.ll_fans);
        TextView tvFansNum = ViewFinder.findView(R.id.tv_fans_num, rootView);
        if (tvFansNum == null) throw missing(rootView, R.id.tv_fans_num);
        LinearLayout llWink = ViewFinder.findView(R.id.ll_wink, rootView);
        if (llWink == null) throw missing(rootView, R.id.ll_wink);
        TextView tvWinkNum = ViewFinder.findView(R.id.tv_wink_num, rootView);
        if (tvWinkNum == null) throw missing(rootView, R.id.tv_wink_num);
        LinearLayout llLook = ViewFinder.findView(R.id.ll_look, rootView);
        if (llLook == null) throw missing(rootView, R.id.ll_look);
        TextView tvLookNum = ViewFinder.findView(R.id.tv_look_num, rootView);
        if (tvLookNum == null) throw missing(rootView, R.id.tv_look_num);
        LinearLayout llAlbum = ViewFinder.findView(R.id.ll_album, rootView);
        if (llAlbum == null) throw missing(rootView, R.id.ll_album);
        LinearLayout llReal = ViewFinder.findView(R.id.ll_real, rootView);
        if (llReal == null) throw missing(rootView, R.id.ll_real);
        LinearLayout llGift = ViewFinder.findView(R.id.ll_gift, rootView);
        if (llGift == null) throw missing(rootView, R.id.ll_gift);
        LinearLayout llSun = ViewFinder.findView(R.id.ll_sun, rootView);
        if (llSun == null) throw missing(rootView, R.id.ll_sun);
        LinearLayout llTask = ViewFinder.findView(R.id.ll_task, rootView);
        if (llTask == null) throw missing(rootView, R.id.ll_task);
        LinearLayout llPublish = ViewFinder.findView(R.id.ll_publish, rootView);
        if (llPublish == null) throw missing(rootView, R.id.ll_publish);
        LinearLayout llSetting = ViewFinder.findView(R.id.ll_setting, rootView);
        if (llSetting == null) throw missing(rootView, R.id.ll_setting);
        // Arguments follow the constructor's parameter order. Swapping two same-typed ones, such
        // as llVip and llCoin, still compiles but binds the wrong views.
        return new FragmentMineBinding((LinearLayout) rootView, avAvatar, tvNick, tvVip, llVip, llCoin, tvCoin, llFans, tvFansNum, llWink, tvWinkNum, llLook, tvLookNum, llAlbum, llReal, llGift, llSun, llTask, llPublish, llSetting);
    }

    /**
     * Returns the exception instead of throwing it, so bind writes throw missing(...) and the
     * compiler sees that the path ends. getResourceName gives the ID's package:type/entry name and
     * throws Resources.NotFoundException for an ID it does not know.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
