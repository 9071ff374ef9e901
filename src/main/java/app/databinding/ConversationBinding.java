/*
 * Gives typed access to the fragment_conversation layout's LinearLayout root and its eleven child
 * views. These include a Banner, a SmartRefreshLayout and a RecyclerView from third-party
 * libraries. inflate builds the root and calls bind. bind fetches every view through the generic
 * find helper, which throws on the first missing id, and then calls the constructor. The class
 * holds thirteen fields but takes twelve constructor arguments, because one refresh layout fills
 * two fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.AvatarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import util.ViewFinder;

/** Binding for layout fragment_conversation (the Message tab); refreshLayout is srlConversation. */
public final class ConversationBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvManage;
    @NonNull public final TextView tvTip;
    @NonNull public final LinearLayout llWinkVisitor;
    @NonNull public final ConstraintLayout clWink;
    @NonNull public final ConstraintLayout clLook;
    @NonNull public final AvatarView avAvatar;
    @NonNull public final TextView tvLook;
    @NonNull public final Banner vpBanner;
    @NonNull public final SmartRefreshLayout srlConversation;
    /**
     * Holds the same object as srlConversation. Finishing or enabling a refresh through either
     * name changes the same view, so there is never a second refresh layout to keep in step.
     */
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvConversation;

    /**
     * Takes the eleven child views after the root. refreshLayout is not a separate parameter.
     */
    public ConversationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvManage,
                               @NonNull TextView tvTip, @NonNull LinearLayout llWinkVisitor, @NonNull ConstraintLayout clWink,
                               @NonNull ConstraintLayout clLook, @NonNull AvatarView avAvatar, @NonNull TextView tvLook,
                               @NonNull Banner vpBanner, @NonNull SmartRefreshLayout srlConversation,
                               @NonNull RecyclerView rvConversation) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvManage = tvManage;
        this.tvTip = tvTip;
        this.llWinkVisitor = llWinkVisitor;
        this.clWink = clWink;
        this.clLook = clLook;
        this.avAvatar = avAvatar;
        this.tvLook = tvLook;
        this.vpBanner = vpBanner;
        this.srlConversation = srlConversation;
        // This alias assignment must stay next to the one above. Without it, refreshLayout would
        // be an unassigned final field and the class would not compile.
        this.refreshLayout = srlConversation;
        this.rvConversation = rvConversation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false. A given parent only supplies layout params, and the root is
     * added to it only when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each find call gets its view type from the variable it is assigned to. For example, the call
     * for vp_banner returns a Banner. Lookups run top to bottom, so the first missing id stops
     * bind.
     */
    @NonNull
    public static ConversationBinding bind(@NonNull View rootView) {
        TextView tvTitle = find(rootView, R.id.tv_title);
        TextView tvManage = find(rootView, R.id.tv_manage);
        TextView tvTip = find(rootView, R.id.tv_tip);
        LinearLayout llWinkVisitor = find(rootView, R.id.ll_wink_visitor);
        ConstraintLayout clWink = find(rootView, R.id.cl_wink);
        ConstraintLayout clLook = find(rootView, R.id.cl_look);
        AvatarView avAvatar = find(rootView, R.id.av_avatar);
        TextView tvLook = find(rootView, R.id.tv_look);
        Banner vpBanner = find(rootView, R.id.vp_banner);
        SmartRefreshLayout srlConversation = find(rootView, R.id.srl_conversation);
        RecyclerView rvConversation = find(rootView, R.id.rv_conversation);
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ConversationBinding((LinearLayout) rootView, tvTitle, tvManage, tvTip, llWinkVisitor, clWink, clLook,
                avAvatar, tvLook, vpBanner, srlConversation, rvConversation);
    }

    /**
     * A generic lookup that returns the view typed as the caller's target. If the lookup returns
     * null, it throws a NullPointerException naming the id's resource name instead of returning
     * null.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewFinder.findView(id, rootView);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
