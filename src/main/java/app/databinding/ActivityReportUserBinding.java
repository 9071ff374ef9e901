/*
 * Inflates or attaches a user report layout and gathers its ten child views into one holder. Both
 * inflate overloads end in bind, which looks up each view by resource ID through
 * ViewFinder.findView, in field order, and stops at the first missing one with a
 * NullPointerException naming that ID. The title bar is not stored as a raw view; its found view
 * is wrapped by TitleBarBinding.bind. The root passed to bind must be a ConstraintLayout, because
 * it is cast to one when the holder is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.ielse.view.SwitchView;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.AvatarView;
import com.lanvetra.xin.custom.view.nick.NickText;
import util.ViewFinder;

/** Binding for layout activity_report_user. */
public final class ActivityReportUserBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it with its concrete type, so callers need no
     * cast.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AvatarView avAvatar;
    @NonNull public final ImageView ivImageAdd;
    @NonNull public final TextView ivSubmit;
    @NonNull public final TitleBarBinding mTitleLayout;
    @NonNull public final NickText ntNick;
    @NonNull public final RecyclerView rvImage;
    @NonNull public final RecyclerView rvReason;
    @NonNull public final SwitchView svBanWord;
    @NonNull public final EditText tvReason;

    /**
     * Stores the given views as they are and checks nothing, so bind is where their presence is
     * enforced.
     */
    public ActivityReportUserBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avAvatar, @NonNull ImageView ivImageAdd, @NonNull TextView ivSubmit, @NonNull TitleBarBinding mTitleLayout, @NonNull NickText ntNick, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvReason, @NonNull SwitchView svBanWord, @NonNull EditText tvReason) {
        this.rootView = rootView;
        this.avAvatar = avAvatar;
        this.ivImageAdd = ivImageAdd;
        this.ivSubmit = ivSubmit;
        this.mTitleLayout = mTitleLayout;
        this.ntNick = ntNick;
        this.rvImage = rvImage;
        this.rvReason = rvReason;
        this.svBanWord = svBanWord;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are made for the root and it stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view below lets the parent supply layout params for
        // the root while this method decides on attaching; parent must be non-null when
        // attachToParent is true, or addView fails.
        View root = inflater.inflate(R.layout.activity_report_user, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityReportUserBinding bind(@NonNull View rootView) {
        // Each lookup has its own null check, so the exception names the first absent view in this
        // order and later views are not checked.
        AvatarView avAvatar = ViewFinder.findView(R.id.av_avatar, rootView);
        if (avAvatar == null) throw missing(rootView, R.id.av_avatar);
        ImageView ivImageAdd = ViewFinder.findView(R.id.iv_image_add, rootView);
        if (ivImageAdd == null) throw missing(rootView, R.id.iv_image_add);
        TextView ivSubmit = ViewFinder.findView(R.id.iv_submit, rootView);
        if (ivSubmit == null) throw missing(rootView, R.id.iv_submit);
        View mTitleLayoutView = ViewFinder.findView(R.id.mTitleLayout, rootView);
        if (mTitleLayoutView == null) throw missing(rootView, R.id.mTitleLayout);
        // The included title bar is bound as its own binding from the found view rather than kept
        // as a plain view.
        TitleBarBinding mTitleLayout = TitleBarBinding.bind(mTitleLayoutView);
        NickText ntNick = ViewFinder.findView(R.id.nt_nick, rootView);
        if (ntNick == null) throw missing(rootView, R.id.nt_nick);
        RecyclerView rvImage = ViewFinder.findView(R.id.rv_image, rootView);
        if (rvImage == null) throw missing(rootView, R.id.rv_image);
        RecyclerView rvReason = ViewFinder.findView(R.id.rv_reason, rootView);
        if (rvReason == null) throw missing(rootView, R.id.rv_reason);
        SwitchView svBanWord = ViewFinder.findView(R.id.sv_banWord, rootView);
        if (svBanWord == null) throw missing(rootView, R.id.sv_banWord);
        EditText tvReason = ViewFinder.findView(R.id.tv_reason, rootView);
        if (tvReason == null) throw missing(rootView, R.id.tv_reason);
        return new ActivityReportUserBinding((ConstraintLayout) rootView, avAvatar, ivImageAdd, ivSubmit, mTitleLayout, ntNick, rvImage, rvReason, svBanWord, tvReason);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the numeric ID into its full resource name, so the message shows
        // which layout entry is absent instead of a raw number.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
