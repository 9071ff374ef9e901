/*
 * Wraps the view tree of the activity_person layout and keeps a typed reference to 28 child views
 * plus the ConstraintLayout root. Both inflate overloads build the tree from the layout resource
 * and pass it to bind. bind resolves each id through need in a fixed order, then hands the results
 * to the constructor. need throws a NullPointerException naming the first id it cannot find, so a
 * binding that is returned has every field filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.AvatarView;
import com.lanvetra.xin.custom.view.ReportScoreView;
import com.lanvetra.xin.custom.view.SexView;
import com.lanvetra.xin.custom.view.SunView;
import com.lanvetra.xin.custom.view.UserTagGroupView;
import com.lanvetra.xin.custom.view.nick.NickText;
import util.ViewFinder;

public final class ActivityPersonBinding implements ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ViewPager mPager;
    @NonNull public final RecyclerView rvAlbum;
    @NonNull public final AvatarView avAvatar;
    @NonNull public final ReportScoreView tvReportScore;
    @NonNull public final LinearLayout llPlay;
    @NonNull public final TextView tvPlay;
    @NonNull public final TextView tvReal;
    @NonNull public final ImageView ivBack;
    @NonNull public final FrameLayout flTitle;
    @NonNull public final NickText mNickText;
    @NonNull public final TextView tvRemark;
    @NonNull public final SexView svSex;
    @NonNull public final TextView mInfoText;
    @NonNull public final ImageView ivGift;
    @NonNull public final SunView svSun;
    @NonNull public final LinearLayout llChatSun;
    @NonNull public final TextView mChatLayout;
    @NonNull public final ImageView ivMore;
    @NonNull public final TextView tvWatch;
    @NonNull public final LottieAnimationView lvDizzy;
    @NonNull public final TextView tvStatus;
    @NonNull public final TextView tvChatSunMin;
    @NonNull public final ImageView avHead;
    @NonNull public final TextView tvIntro;
    @NonNull public final ImageView ivIntro;
    @NonNull public final TextView mShapeText;
    @NonNull public final UserTagGroupView tagGroup;
    @NonNull public final TextView tvTip;

    public ActivityPersonBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager mPager, @NonNull RecyclerView rvAlbum, @NonNull AvatarView avAvatar, @NonNull ReportScoreView tvReportScore, @NonNull LinearLayout llPlay, @NonNull TextView tvPlay, @NonNull TextView tvReal, @NonNull ImageView ivBack, @NonNull FrameLayout flTitle, @NonNull NickText mNickText, @NonNull TextView tvRemark, @NonNull SexView svSex, @NonNull TextView mInfoText, @NonNull ImageView ivGift, @NonNull SunView svSun, @NonNull LinearLayout llChatSun, @NonNull TextView mChatLayout, @NonNull ImageView ivMore, @NonNull TextView tvWatch, @NonNull LottieAnimationView lvDizzy, @NonNull TextView tvStatus, @NonNull TextView tvChatSunMin, @NonNull ImageView avHead, @NonNull TextView tvIntro, @NonNull ImageView ivIntro, @NonNull TextView mShapeText, @NonNull UserTagGroupView tagGroup, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.mPager = mPager;
        this.rvAlbum = rvAlbum;
        this.avAvatar = avAvatar;
        this.tvReportScore = tvReportScore;
        this.llPlay = llPlay;
        this.tvPlay = tvPlay;
        this.tvReal = tvReal;
        this.ivBack = ivBack;
        this.flTitle = flTitle;
        this.mNickText = mNickText;
        this.tvRemark = tvRemark;
        this.svSex = svSex;
        this.mInfoText = mInfoText;
        this.ivGift = ivGift;
        this.svSun = svSun;
        this.llChatSun = llChatSun;
        this.mChatLayout = mChatLayout;
        this.ivMore = ivMore;
        this.tvWatch = tvWatch;
        this.lvDizzy = lvDizzy;
        this.tvStatus = tvStatus;
        this.tvChatSunMin = tvChatSunMin;
        this.avHead = avHead;
        this.tvIntro = tvIntro;
        this.ivIntro = ivIntro;
        this.mShapeText = mShapeText;
        this.tagGroup = tagGroup;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout attributes are not
     * resolved against any container.
     */
    @NonNull
    public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for the root from that container,
        // and false stops it from attaching. Attaching happens on the next line only when asked,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_person, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityPersonBinding bind(@NonNull View rootView) {
        // Lookups run in this order, and the first id with no matching view stops bind inside
        // need, so later ids are never searched. Each result is cast to the declared variable type
        // at this call, so a view of another class under the id fails here with a
        // ClassCastException.
        ViewPager mPager = need(R.id.mPager, rootView);
        RecyclerView rvAlbum = need(R.id.rv_album, rootView);
        AvatarView avAvatar = need(R.id.av_avatar, rootView);
        ReportScoreView tvReportScore = need(R.id.tv_report_score, rootView);
        LinearLayout llPlay = need(R.id.ll_play, rootView);
        TextView tvPlay = need(R.id.tv_play, rootView);
        TextView tvReal = need(R.id.tv_real, rootView);
        ImageView ivBack = need(R.id.iv_back, rootView);
        FrameLayout flTitle = need(R.id.fl_title, rootView);
        NickText mNickText = need(R.id.mNickText, rootView);
        TextView tvRemark = need(R.id.tv_remark, rootView);
        SexView svSex = need(R.id.sv_sex, rootView);
        TextView mInfoText = need(R.id.mInfoText, rootView);
        ImageView ivGift = need(R.id.iv_gift, rootView);
        SunView svSun = need(R.id.sv_sun, rootView);
        LinearLayout llChatSun = need(R.id.ll_chat_sun, rootView);
        TextView mChatLayout = need(R.id.mChatLayout, rootView);
        ImageView ivMore = need(R.id.iv_more, rootView);
        TextView tvWatch = need(R.id.tv_watch, rootView);
        LottieAnimationView lvDizzy = need(R.id.lv_dizzy, rootView);
        TextView tvStatus = need(R.id.tv_status, rootView);
        TextView tvChatSunMin = need(R.id.tv_chat_sun_min, rootView);
        ImageView avHead = need(R.id.av_head, rootView);
        TextView tvIntro = need(R.id.tv_intro, rootView);
        ImageView ivIntro = need(R.id.iv_intro, rootView);
        TextView mShapeText = need(R.id.mShapeText, rootView);
        UserTagGroupView tagGroup = need(R.id.tag_group, rootView);
        TextView tvTip = need(R.id.tv_tip, rootView);
        // rootView itself must be a ConstraintLayout, or this cast throws. Arguments must follow
        // the constructor's parameter order one for one: many neighbouring parameters share the
        // TextView or ImageView type, so a swap would still compile and silently bind the wrong
        // view.
        return new ActivityPersonBinding((ConstraintLayout) rootView, mPager, rvAlbum, avAvatar, tvReportScore, llPlay, tvPlay, tvReal, ivBack, flTitle, mNickText, tvRemark, svSex, mInfoText, ivGift, svSun, llChatSun, mChatLayout, ivMore, tvWatch, lvDizzy, tvStatus, tvChatSunMin, avHead, tvIntro, ivIntro, mShapeText, tagGroup, tvTip);
    }

    /**
     * T is inferred from the variable the result is assigned to, so this one helper serves every
     * view type in bind.
     */
    private static <T extends View> T need(int id, View rootView) {
        T v = ViewFinder.findView(id, rootView);
        // getResourceName turns the numeric id into its package:type/name form for the message;
        // for example, an absent tip view yields a name ending in id/tv_tip. The id must exist in
        // the app's resources, or that call raises Resources.NotFoundException instead.
        if (v == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        return v;
    }
}
