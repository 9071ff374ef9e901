/*
 * Gives typed access to the chat screen's views. Its constructor is private, so inflate and bind
 * are the only ways to get one. All lookups happen inside that constructor. bind only casts the
 * root and constructs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.xin.R;

import util.ViewFinder;

/** The chat screen (layout activity_chat): title bar, guide strip, expand button, chat page container. */
public final class ChatActivityBinding implements ViewBinding {
    @NonNull public final ViewGroup rootView;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final ViewGroup clGuide;
    @NonNull public final RecyclerView rvGuide;
    @NonNull public final TextView tvHideGuide;
    @NonNull public final ImageView ivExpand;
    @NonNull public final FrameLayout flChat;

    /**
     * Finds the views in field order under the given root. The view under title_bar is wrapped in
     * its own TitleBarBinding.
     */
    private ChatActivityBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.titleBar = TitleBarBinding.bind(ViewFinder.findView(R.id.title_bar, rootView));
        this.clGuide = ViewFinder.findView(R.id.cl_guide, rootView);
        this.rvGuide = ViewFinder.findView(R.id.rv_guide, rootView);
        this.tvHideGuide = ViewFinder.findView(R.id.tv_hide_guide, rootView);
        this.ivExpand = ViewFinder.findView(R.id.iv_expand, rootView);
        this.flChat = ViewFinder.findView(R.id.fl_chat, rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The root therefore gets no layout params from
        // a parent, and the caller must add it somewhere itself.
        return bind(inflater.inflate(R.layout.activity_chat, null, false));
    }

    @NonNull
    public static ChatActivityBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is not a ViewGroup, before any lookup
        // runs.
        return new ChatActivityBinding((ViewGroup) rootView);
    }
}
