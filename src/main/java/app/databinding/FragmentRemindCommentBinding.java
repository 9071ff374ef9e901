/*
 * Binds the fragment_remind_comment layout, which has a LinearLayout root, a required RecyclerView
 * and a required SmartRefreshLayout. inflate creates the tree and calls bind. bind checks both
 * children in order and throws a NullPointerException naming the first absent ID before any
 * binding is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import util.ViewFinder;

/** The comment notices (layout fragment_remind_comment). */
public final class FragmentRemindCommentBinding implements ViewBinding {
    /**
     * Public root, also returned by getRoot typed as View.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final RecyclerView rvComment;
    @NonNull public final SmartRefreshLayout rlRefresh;

    public FragmentRemindCommentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvComment, @NonNull SmartRefreshLayout rlRefresh) {
        this.rootView = rootView;
        this.rvComment = rvComment;
        this.rlRefresh = rlRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRemindCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached, then added to parent only when attachToParent is true, so
     * bind receives the layout root. true with a null parent throws at addView.
     */
    @NonNull
    public static FragmentRemindCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_remind_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so after a break it names the view that failed. For
     * example, if rv_comment is found but rl_refresh is not, the break leaves id equal to
     * R.id.rl_refresh and the message names rl_refresh.
     */
    @NonNull
    public static FragmentRemindCommentBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.rv_comment;
            RecyclerView rvComment = ViewFinder.findView(id, rootView);
            if (rvComment == null) break missing;
            id = R.id.rl_refresh;
            SmartRefreshLayout rlRefresh = ViewFinder.findView(id, rootView);
            if (rlRefresh == null) break missing;
            // The root is cast to LinearLayout only after both lookups succeed. Another root type
            // throws ClassCastException here.
            return new FragmentRemindCommentBinding((LinearLayout) rootView, rvComment, rlRefresh);
        }
        // Reached only through break missing, never after the return.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
