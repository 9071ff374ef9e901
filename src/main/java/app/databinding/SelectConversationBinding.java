/*
 * Binds a conversation-picking screen: a title bar, one RecyclerView and a delete TextView under a
 * LinearLayout root. bind checks ll_title, rv_conversation and tv_delete in that order and throws
 * a NullPointerException named after the first missing id. The title bar is bound by
 * TitleBarBinding.bind on the ll_title subtree, and the inflate overloads pass their inflated root
 * to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_select_conversation; recyclerView and rvConversation are one list. */
public final class SelectConversationBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final RecyclerView rvConversation;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView tvDelete;

    /**
     * Takes four arguments although the class has five fields; the extra field is filled from
     * rvConversation.
     */
    public SelectConversationBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
                                     @NonNull RecyclerView rvConversation, @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rvConversation = rvConversation;
        // Because both fields hold the same object, setting an adapter or layout manager through
        // either field acts on one view.
        this.recyclerView = rvConversation;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_conversation, parent, false);
        // When attachToParent is true, the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SelectConversationBinding bind(@NonNull View rootView) {
        View titleBarView = ViewFinder.findView(R.id.ll_title, rootView);
        if (titleBarView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        RecyclerView rvConversation = ViewFinder.findView(R.id.rv_conversation, rootView);
        if (rvConversation == null) throw missing(rootView, R.id.rv_conversation);
        TextView tvDelete = ViewFinder.findView(R.id.tv_delete, rootView);
        if (tvDelete == null) throw missing(rootView, R.id.tv_delete);
        // The cast throws ClassCastException when the root is not a LinearLayout. It runs only
        // after all three lookups succeed.
        return new SelectConversationBinding((LinearLayout) rootView, titleBar, rvConversation, tvDelete);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Builds, but does not throw, an exception whose message carries the package:type/entry
        // name of the id. The caller in bind throws it.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
