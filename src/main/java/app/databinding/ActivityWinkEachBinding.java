/*
 * Inflates or attaches a layout with two AvatarView instances and two text views, and holds them
 * with the root. bind finds each by ID through ViewFinder.findView, avSelf first, and throws a
 * NullPointerException naming the first one that is absent; there is no nested title bar binding
 * here. The root is cast to LinearLayout when the holder is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.AvatarView;
import util.ViewFinder;

/** Binding for layout activity_wink_each. */
public final class ActivityWinkEachBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final AvatarView avSelf;
    @NonNull public final AvatarView avUser;
    @NonNull public final TextView tvBack;
    @NonNull public final TextView tvChat;

    public ActivityWinkEachBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avSelf, @NonNull AvatarView avUser, @NonNull TextView tvBack, @NonNull TextView tvChat) {
        this.rootView = rootView;
        this.avSelf = avSelf;
        this.avUser = avUser;
        this.tvBack = tvBack;
        this.tvChat = tvChat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWinkEachBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWinkEachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout params come from the parent here; the next line attaches, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wink_each, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityWinkEachBinding bind(@NonNull View rootView) {
        // Both avatars share the AvatarView type and are found only by ID, so swapping av_self and
        // av_user in the layout would still bind without error.
        AvatarView avSelf = ViewFinder.findView(R.id.av_self, rootView);
        if (avSelf == null) throw missing(rootView, R.id.av_self);
        AvatarView avUser = ViewFinder.findView(R.id.av_user, rootView);
        if (avUser == null) throw missing(rootView, R.id.av_user);
        TextView tvBack = ViewFinder.findView(R.id.tv_back, rootView);
        if (tvBack == null) throw missing(rootView, R.id.tv_back);
        TextView tvChat = ViewFinder.findView(R.id.tv_chat, rootView);
        if (tvChat == null) throw missing(rootView, R.id.tv_chat);
        // ClassCastException here if the root is not a LinearLayout.
        return new ActivityWinkEachBinding((LinearLayout) rootView, avSelf, avUser, tvBack, tvChat);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
