/*
 * Binds the activity_edit_profile layout to twenty-eight typed children under a LinearLayout root:
 * an AvatarView, FrameLayout rows with their TextViews, one LinearLayout (ll_refresh_location), a
 * RecyclerView, a UserTagGroupView and a nested title bar binding. inflate builds the tree
 * unattached, adds it to the parent on request, and passes the root to bind. bind looks each id up
 * in constructor order and throws at the first one absent, using missing to build the exception. A
 * binding is produced only when every child exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.AvatarView;
import com.lanvetra.xin.custom.view.UserTagGroupView;
import util.ViewFinder;

/** Binding for layout activity_edit_profile. */
public final class ProfileBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns this same instance typed as LinearLayout.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final AvatarView avHead;
    /**
     * Fields prefixed ll are FrameLayouts here except llRefreshLocation, which is declared as a
     * LinearLayout.
     */
    @NonNull public final FrameLayout llAlbum;
    @NonNull public final FrameLayout llBirthday;
    @NonNull public final FrameLayout llHeight;
    @NonNull public final FrameLayout llHello;
    @NonNull public final FrameLayout llHometown;
    @NonNull public final FrameLayout llIntro;
    @NonNull public final FrameLayout llNick;
    @NonNull public final FrameLayout llProfession;
    @NonNull public final FrameLayout llPurpose;
    @NonNull public final LinearLayout llRefreshLocation;
    @NonNull public final FrameLayout llTag;
    /**
     * Not a View but a nested binding built from the ll_title subview, so callers reach the title
     * bar through that binding.
     */
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final FrameLayout llWeight;
    @NonNull public final RecyclerView rvAlbum;
    @NonNull public final UserTagGroupView tagGroup;
    @NonNull public final TextView tvBirthday;
    @NonNull public final TextView tvHeight;
    @NonNull public final TextView tvHello;
    @NonNull public final TextView tvHometown;
    @NonNull public final TextView tvIntro;
    @NonNull public final TextView tvLocation;
    @NonNull public final TextView tvNick;
    @NonNull public final TextView tvProfession;
    @NonNull public final TextView tvPurpose;
    @NonNull public final TextView tvReal;
    @NonNull public final TextView tvTag;
    @NonNull public final TextView tvWeight;

    /**
     * Takes 28 views after the root in a fixed order. Many neighbours share a type (FrameLayout or
     * TextView), so a swapped pair still compiles; the order must match the call at the end of
     * bind.
     */
    public ProfileBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avHead, @NonNull FrameLayout llAlbum, @NonNull FrameLayout llBirthday, @NonNull FrameLayout llHeight, @NonNull FrameLayout llHello, @NonNull FrameLayout llHometown, @NonNull FrameLayout llIntro, @NonNull FrameLayout llNick, @NonNull FrameLayout llProfession, @NonNull FrameLayout llPurpose, @NonNull LinearLayout llRefreshLocation, @NonNull FrameLayout llTag, @NonNull TitleBarBinding titleBar, @NonNull FrameLayout llWeight, @NonNull RecyclerView rvAlbum, @NonNull UserTagGroupView tagGroup, @NonNull TextView tvBirthday, @NonNull TextView tvHeight, @NonNull TextView tvHello, @NonNull TextView tvHometown, @NonNull TextView tvIntro, @NonNull TextView tvLocation, @NonNull TextView tvNick, @NonNull TextView tvProfession, @NonNull TextView tvPurpose, @NonNull TextView tvReal, @NonNull TextView tvTag, @NonNull TextView tvWeight) {
        this.rootView = rootView;
        this.avHead = avHead;
        this.llAlbum = llAlbum;
        this.llBirthday = llBirthday;
        this.llHeight = llHeight;
        this.llHello = llHello;
        this.llHometown = llHometown;
        this.llIntro = llIntro;
        this.llNick = llNick;
        this.llProfession = llProfession;
        this.llPurpose = llPurpose;
        this.llRefreshLocation = llRefreshLocation;
        this.llTag = llTag;
        this.titleBar = titleBar;
        this.llWeight = llWeight;
        this.rvAlbum = rvAlbum;
        this.tagGroup = tagGroup;
        this.tvBirthday = tvBirthday;
        this.tvHeight = tvHeight;
        this.tvHello = tvHello;
        this.tvHometown = tvHometown;
        this.tvIntro = tvIntro;
        this.tvLocation = tvLocation;
        this.tvNick = tvNick;
        this.tvProfession = tvProfession;
        this.tvPurpose = tvPurpose;
        this.tvReal = tvReal;
        this.tvTag = tvTag;
        this.tvWeight = tvWeight;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the result the layout root rather than parent; attaching, if wanted, is done
        // next.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Each lookup is followed by its own null check, so bind stops at the first missing id in
        // this order. For example, with av_head found but ll_album missing, missing(rootView,
        // R.id.ll_album) is thrown and ll_birthday onward is never searched.
        AvatarView avHead = ViewFinder.findView(R.id.av_head, rootView);
        if (avHead == null) throw missing(rootView, R.id.av_head);
        FrameLayout llAlbum = ViewFinder.findView(R.id.ll_album, rootView);
        if (llAlbum == null) throw missing(rootView, R.id.ll_album);
        FrameLayout llBirthday = ViewFinder.findView(R.id.ll_birthday, rootView);
        if (llBirthday == null) throw missing(rootView, R.id.ll_birthday);
        FrameLayout llHeight = ViewFinder.findView(R.id.ll_height, rootView);
        if (llHeight == null) throw missing(rootView, R.id.ll_height);
        FrameLayout llHello = ViewFinder.findView(R.id.ll_hello, rootView);
        if (llHello == null) throw missing(rootView, R.id.ll_hello);
        FrameLayout llHometown = ViewFinder.findView(R.id.ll_hometown, rootView);
        if (llHometown == null) throw missing(rootView, R.id.ll_hometown);
        FrameLayout llIntro = ViewFinder.findView(R.id.ll_intro, rootView);
        if (llIntro == null) throw missing(rootView, R.id.ll_intro);
        FrameLayout llNick = ViewFinder.findView(R.id.ll_nick, rootView);
        if (llNick == null) throw missing(rootView, R.id.ll_nick);
        FrameLayout llProfession = ViewFinder.findView(R.id.ll_profession, rootView);
        if (llProfession == null) throw missing(rootView, R.id.ll_profession);
        FrameLayout llPurpose = ViewFinder.findView(R.id.ll_purpose, rootView);
        if (llPurpose == null) throw missing(rootView, R.id.ll_purpose);
        // This row is looked up as a LinearLayout, unlike the FrameLayout rows around it.
        LinearLayout llRefreshLocation = ViewFinder.findView(R.id.ll_refresh_location, rootView);
        if (llRefreshLocation == null) throw missing(rootView, R.id.ll_refresh_location);
        FrameLayout llTag = ViewFinder.findView(R.id.ll_tag, rootView);
        if (llTag == null) throw missing(rootView, R.id.ll_tag);
        // The title bar is found as a plain View and checked for null before being handed to
        // TitleBarBinding.bind; an exception from that nested bind propagates out of this method
        // unchanged.
        View titleBarView = ViewFinder.findView(R.id.ll_title, rootView);
        if (titleBarView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        FrameLayout llWeight = ViewFinder.findView(R.id.ll_weight, rootView);
        if (llWeight == null) throw missing(rootView, R.id.ll_weight);
        RecyclerView rvAlbum = ViewFinder.findView(R.id.rv_album, rootView);
        if (rvAlbum == null) throw missing(rootView, R.id.rv_album);
        UserTagGroupView tagGroup = ViewFinder.findView(R.id.tag_group, rootView);
        if (tagGroup == null) throw missing(rootView, R.id.tag_group);
        // From here on the lookups are the TextViews, in the same order as the constructor's
        // trailing parameters.
        TextView tvBirthday = ViewFinder.findView(R.id.tv_birthday, rootView);
        if (tvBirthday == null) throw missing(rootView, R.id.tv_birthday);
        TextView tvHeight = ViewFinder.findView(R.id.tv_height, rootView);
        if (tvHeight == null) throw missing(rootView, R.id.tv_height);
        TextView tvHello = ViewFinder.findView(R.id.tv_hello, rootView);
        if (tvHello == null) throw missing(rootView, R.id.tv_hello);
        TextView tvHometown = ViewFinder.findView(R.id.tv_hometown, rootView);
        if (tvHometown == null) throw missing(rootView, R.id.tv_hometown);
        TextView tvIntro = ViewFinder.findView(R.id.tv_intro, rootView);
        if (tvIntro == null) throw missing(rootView, R.id.tv_intro);
        TextView tvLocation = ViewFinder.findView(R.id.tv_location, rootView);
        if (tvLocation == null) throw missing(rootView, R.id.tv_location);
        TextView tvNick = ViewFinder.findView(R.id.tv_nick, rootView);
        if (tvNick == null) throw missing(rootView, R.id.tv_nick);
        TextView tvProfession = ViewFinder.findView(R.id.tv_profession, rootView);
        if (tvProfession == null) throw missing(rootView, R.id.tv_profession);
        TextView tvPurpose = ViewFinder.findView(R.id.tv_purpose, rootView);
        if (tvPurpose == null) throw missing(rootView, R.id.tv_purpose);
        TextView tvReal = ViewFinder.findView(R.id.tv_real, rootView);
        if (tvReal == null) throw missing(rootView, R.id.tv_real);
        TextView tvTag = ViewFinder.findView(R.id.tv_tag, rootView);
        if (tvTag == null) throw missing(rootView, R.id.tv_tag);
        TextView tvWeight = ViewFinder.findView(R.id.tv_weight, rootView);
        if (tvWeight == null) throw missing(rootView, R.id.tv_weight);
        // Reached only after all 28 checks pass; the cast requires the layout root to be a
        // LinearLayout, and the argument order must line up with the constructor's parameters.
        return new ProfileBinding((LinearLayout) rootView, avHead, llAlbum, llBirthday, llHeight, llHello, llHometown, llIntro, llNick, llProfession, llPurpose, llRefreshLocation, llTag, titleBar, llWeight, rvAlbum, tagGroup, tvBirthday, tvHeight, tvHello, tvHometown, tvIntro, tvLocation, tvNick, tvProfession, tvPurpose, tvReal, tvTag, tvWeight);
    }

    /**
     * Builds rather than throws the exception, so each call site writes throw missing(...) and the
     * compiler sees that branch end; the message names id through getResourceName.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
