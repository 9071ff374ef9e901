/*
 * Binds the activity_lawn_forum_detail layout under a LinearLayout root: a nested title bar
 * binding, an AvatarView, three TextViews (tv_nick, tv_content, tv_time), a RecyclerView, an
 * EditText and one more TextView. inflate builds the tree unattached, attaches it on request and
 * returns bind's result. bind walks the eight ids in constructor order inside a labeled block and
 * leaves it at the first absent view. The binding is therefore created only when every child is
 * present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.AvatarView;
import util.ViewFinder;

/** A lawn topic with its comments (layout activity_lawn_forum_detail). */
public final class LawnForumDetailBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final AvatarView avAvatar;
    @NonNull public final TextView tvNick;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvTime;
    @NonNull public final RecyclerView rvComment;
    @NonNull public final EditText etComment;
    @NonNull public final TextView tvComment;

    public LawnForumDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull AvatarView avAvatar, @NonNull TextView tvNick, @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull RecyclerView rvComment, @NonNull EditText etComment, @NonNull TextView tvComment) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.avAvatar = avAvatar;
        this.tvNick = tvNick;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.rvComment = rvComment;
        this.etComment = etComment;
        this.tvComment = tvComment;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LawnForumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LawnForumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root; a true attachToParent then needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.activity_lawn_forum_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LawnForumDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup; the throw below reads it to name the missing view.
        int id = 0;
        missing: {
            id = R.id.ll_title;
            View llTitleView = ViewFinder.findView(id, rootView);
            if (llTitleView == null) break missing;
            // The title bar subview is bound as its own nested binding before the remaining
            // lookups; anything TitleBarBinding.bind throws escapes here instead of reaching the
            // missing label.
            TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
            id = R.id.av_avatar;
            AvatarView avAvatar = ViewFinder.findView(id, rootView);
            if (avAvatar == null) break missing;
            id = R.id.tv_nick;
            TextView tvNick = ViewFinder.findView(id, rootView);
            if (tvNick == null) break missing;
            id = R.id.tv_content;
            TextView tvContent = ViewFinder.findView(id, rootView);
            if (tvContent == null) break missing;
            id = R.id.tv_time;
            TextView tvTime = ViewFinder.findView(id, rootView);
            if (tvTime == null) break missing;
            id = R.id.rv_comment;
            RecyclerView rvComment = ViewFinder.findView(id, rootView);
            if (rvComment == null) break missing;
            id = R.id.et_comment;
            EditText etComment = ViewFinder.findView(id, rootView);
            if (etComment == null) break missing;
            id = R.id.tv_comment;
            TextView tvComment = ViewFinder.findView(id, rootView);
            if (tvComment == null) break missing;
            // The cast requires the layout root to be a LinearLayout.
            return new LawnForumDetailBinding((LinearLayout) rootView, llTitle, avAvatar, tvNick, tvContent, tvTime, rvComment, etComment, tvComment);
        }
        // Example: if every view through rv_comment is found but et_comment is missing, id is
        // R.id.et_comment and tv_comment is never searched.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
