/*
 * Inflates or attaches a layout and gathers thirteen of its views into one holder: four images,
 * five text views, two linear layouts, a RandomTextView and a task list. The inflate overloads
 * both finish in bind, which resolves each ID through ViewFinder.findView in field order and
 * throws a NullPointerException for the first absent one. No title bar binding is nested here;
 * every field is a direct view. The root has to be a LinearLayout, because bind casts it to that
 * type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.liangmutian.randomtextviewlibrary.RandomTextView;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_sun. */
public final class ActivitySunBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivTip;
    @NonNull public final ImageView ivSun;
    /**
     * Typed as the library RandomTextView, so the layout entry under tv_sun must be that class,
     * not a plain TextView.
     */
    @NonNull public final RandomTextView tvSun;
    @NonNull public final TextView tvSunAdd;
    @NonNull public final ImageView ivSunFast;
    @NonNull public final TextView tvSunFast;
    @NonNull public final TextView tvTicket;
    @NonNull public final LinearLayout llChat;
    @NonNull public final TextView tvChatTicket;
    @NonNull public final LinearLayout llBomb;
    @NonNull public final RecyclerView rvTask;
    @NonNull public final TextView tvProgress;

    /**
     * Keeps the thirteen views and the root exactly as given; presence checks happen only in bind.
     */
    public ActivitySunBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivTip, @NonNull ImageView ivSun, @NonNull RandomTextView tvSun, @NonNull TextView tvSunAdd, @NonNull ImageView ivSunFast, @NonNull TextView tvSunFast, @NonNull TextView tvTicket, @NonNull LinearLayout llChat, @NonNull TextView tvChatTicket, @NonNull LinearLayout llBomb, @NonNull RecyclerView rvTask, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivTip = ivTip;
        this.ivSun = ivSun;
        this.tvSun = tvSun;
        this.tvSunAdd = tvSunAdd;
        this.ivSunFast = ivSunFast;
        this.tvSunFast = tvSunFast;
        this.tvTicket = tvTicket;
        this.llChat = llChat;
        this.tvChatTicket = tvChatTicket;
        this.llBomb = llBomb;
        this.rvTask = rvTask;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySunBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to create layout params here; attaching happens in
        // the next line, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_sun, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivitySunBinding bind(@NonNull View rootView) {
        // One lookup and one null check per view, in field order; the first failure throws and the
        // rest are skipped.
        ImageView ivBack = ViewFinder.findView(R.id.iv_back, rootView);
        if (ivBack == null) throw missing(rootView, R.id.iv_back);
        ImageView ivTip = ViewFinder.findView(R.id.iv_tip, rootView);
        if (ivTip == null) throw missing(rootView, R.id.iv_tip);
        ImageView ivSun = ViewFinder.findView(R.id.iv_sun, rootView);
        if (ivSun == null) throw missing(rootView, R.id.iv_sun);
        RandomTextView tvSun = ViewFinder.findView(R.id.tv_sun, rootView);
        if (tvSun == null) throw missing(rootView, R.id.tv_sun);
        TextView tvSunAdd = ViewFinder.findView(R.id.tv_sun_add, rootView);
        if (tvSunAdd == null) throw missing(rootView, R.id.tv_sun_add);
        ImageView ivSunFast = ViewFinder.findView(R.id.iv_sun_fast, rootView);
        if (ivSunFast == null) throw missing(rootView, R.id.iv_sun_fast);
        TextView tvSunFast = ViewFinder.findView(R.id.tv_sun_fast, rootView);
        if (tvSunFast == null) throw missing(rootView, R.id.tv_sun_fast);
        TextView tvTicket = ViewFinder.findView(R.id.tv_ticket, rootView);
        if (tvTicket == null) throw missing(rootView, R.id.tv_ticket);
        LinearLayout llChat = ViewFinder.findView(R.id.ll_chat, rootView);
        if (llChat == null) throw missing(rootView, R.id.ll_chat);
        TextView tvChatTicket = ViewFinder.findView(R.id.tv_chat_ticket, rootView);
        if (tvChatTicket == null) throw missing(rootView, R.id.tv_chat_ticket);
        LinearLayout llBomb = ViewFinder.findView(R.id.ll_bomb, rootView);
        if (llBomb == null) throw missing(rootView, R.id.ll_bomb);
        RecyclerView rvTask = ViewFinder.findView(R.id.rv_task, rootView);
        if (rvTask == null) throw missing(rootView, R.id.rv_task);
        // Last check; past it all thirteen views are known non-null.
        TextView tvProgress = ViewFinder.findView(R.id.tv_progress, rootView);
        if (tvProgress == null) throw missing(rootView, R.id.tv_progress);
        // ClassCastException here if the root is not a LinearLayout.
        return new ActivitySunBinding((LinearLayout) rootView, ivBack, ivTip, ivSun, tvSun, tvSunAdd, ivSunFast, tvSunFast, tvTicket, llChat, tvChatTicket, llBomb, rvTask, tvProgress);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message names the absent ID by its resource name rather than its raw number, so the
        // missing layout entry can be found directly.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
