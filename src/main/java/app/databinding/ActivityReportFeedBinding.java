/*
 * Holds the activity_report_feed view tree under a LinearLayout root: a title bar binding, avatar,
 * nickname, info text, two lists, an edit field, an add image and a submit text. bind checks each
 * lookup right after making it and throws at once through missing. missing builds the message from
 * the absent id's resource name. Both inflate overloads end in bind, and getRoot returns the root
 * typed as LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.AvatarView;
import com.lanvetra.xin.custom.view.nick.NickText;
import util.ViewFinder;

/** Binding for layout activity_report_feed. */
public final class ActivityReportFeedBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding mTitleLayout;
    @NonNull public final AvatarView avAvatar;
    @NonNull public final NickText ntNick;
    @NonNull public final TextView tvInfo;
    @NonNull public final RecyclerView rvReason;
    /**
     * The declared type comes from the layout, not the name prefix: this field is an EditText.
     */
    @NonNull public final EditText tvReason;
    @NonNull public final RecyclerView rvImage;
    @NonNull public final ImageView ivImageAdd;
    /**
     * This field is a TextView despite its name prefix.
     */
    @NonNull public final TextView ivSubmit;

    public ActivityReportFeedBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding mTitleLayout, @NonNull AvatarView avAvatar, @NonNull NickText ntNick, @NonNull TextView tvInfo, @NonNull RecyclerView rvReason, @NonNull EditText tvReason, @NonNull RecyclerView rvImage, @NonNull ImageView ivImageAdd, @NonNull TextView ivSubmit) {
        this.rootView = rootView;
        this.mTitleLayout = mTitleLayout;
        this.avAvatar = avAvatar;
        this.ntNick = ntNick;
        this.tvInfo = tvInfo;
        this.rvReason = rvReason;
        this.tvReason = tvReason;
        this.rvImage = rvImage;
        this.ivImageAdd = ivImageAdd;
        this.ivSubmit = ivSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the root. The root is attached on the next line
        // when attachToParent is set, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_report_feed, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityReportFeedBinding bind(@NonNull View rootView) {
        // Each lookup is checked before the next one starts, so the exception names the first
        // absent view in this order. The title bar view is wrapped in TitleBarBinding only after
        // it has been found.
        View mTitleLayoutView = ViewFinder.findView(R.id.mTitleLayout, rootView);
        if (mTitleLayoutView == null) throw missing(rootView, R.id.mTitleLayout);
        TitleBarBinding mTitleLayout = TitleBarBinding.bind(mTitleLayoutView);
        AvatarView avAvatar = ViewFinder.findView(R.id.av_avatar, rootView);
        if (avAvatar == null) throw missing(rootView, R.id.av_avatar);
        NickText ntNick = ViewFinder.findView(R.id.nt_nick, rootView);
        if (ntNick == null) throw missing(rootView, R.id.nt_nick);
        TextView tvInfo = ViewFinder.findView(R.id.tv_info, rootView);
        if (tvInfo == null) throw missing(rootView, R.id.tv_info);
        RecyclerView rvReason = ViewFinder.findView(R.id.rv_reason, rootView);
        if (rvReason == null) throw missing(rootView, R.id.rv_reason);
        EditText tvReason = ViewFinder.findView(R.id.tv_reason, rootView);
        if (tvReason == null) throw missing(rootView, R.id.tv_reason);
        RecyclerView rvImage = ViewFinder.findView(R.id.rv_image, rootView);
        if (rvImage == null) throw missing(rootView, R.id.rv_image);
        ImageView ivImageAdd = ViewFinder.findView(R.id.iv_image_add, rootView);
        if (ivImageAdd == null) throw missing(rootView, R.id.iv_image_add);
        TextView ivSubmit = ViewFinder.findView(R.id.iv_submit, rootView);
        if (ivSubmit == null) throw missing(rootView, R.id.iv_submit);
        // rootView must be a LinearLayout, or this cast throws. Arguments follow the constructor
        // order, where adjacent TextView and RecyclerView parameters would still compile if
        // swapped.
        return new ActivityReportFeedBinding((LinearLayout) rootView, mTitleLayout, avAvatar, ntNick, tvInfo, rvReason, tvReason, rvImage, ivImageAdd, ivSubmit);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw and the
     * compiler knows bind cannot continue past a miss. getResourceName must recognise the id, or
     * it raises Resources.NotFoundException instead.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
