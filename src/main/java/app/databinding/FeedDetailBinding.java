/*
 * Binds the feed detail layout to twenty typed references: the root, a nested title bar binding,
 * and views for the author, post text, image grid, topic, location, like and comment counters, and
 * a comment list. inflate creates the view tree and delegates to bind. bind walks the required IDs
 * inside one labeled block. Each lookup first records its ID, so a failed lookup can exit the
 * block and throw a NullPointerException naming exactly that ID. Only when all lookups succeed
 * does control reach the constructor call inside the block.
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
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.AvatarView;
import com.lanvetra.xin.custom.view.feed.NineGridView;
import com.lanvetra.xin.custom.view.nick.NickText;
import com.lanvetra.xin.custom.view.topic.FeedTopicView;
import util.ViewFinder;

/** The feed detail screen (layout activity_feed_detail). */
public final class FeedDetailBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * A nested binding rather than a view; the title bar's own children are reached through it.
     */
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final AvatarView avAvatar;
    @NonNull public final NickText tvNick;
    @NonNull public final TextView tvTime;
    @NonNull public final TextView tvContent;
    @NonNull public final NineGridView gvFeed;
    @NonNull public final ImageView ivVideoTag;
    @NonNull public final FeedTopicView ftvTopic;
    @NonNull public final LinearLayout llLocation;
    @NonNull public final TextView tvLocation;
    @NonNull public final LinearLayout clFeedBottom;
    @NonNull public final ImageView ivThumb;
    @NonNull public final TextView tvThumbNum;
    @NonNull public final ImageView ivComment;
    @NonNull public final TextView tvCommentNum;
    @NonNull public final ImageView ivMore;
    @NonNull public final TextView tvCommentTitle;
    @NonNull public final RecyclerView rvComment;
    @NonNull public final LinearLayout llComment;

    /**
     * Stores references exactly as given. bind is the path that checks each one for null before
     * calling this; a caller building the object directly must supply every view itself.
     */
    public FeedDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull AvatarView avAvatar, @NonNull NickText tvNick, @NonNull TextView tvTime, @NonNull TextView tvContent, @NonNull NineGridView gvFeed, @NonNull ImageView ivVideoTag, @NonNull FeedTopicView ftvTopic, @NonNull LinearLayout llLocation, @NonNull TextView tvLocation, @NonNull LinearLayout clFeedBottom, @NonNull ImageView ivThumb, @NonNull TextView tvThumbNum, @NonNull ImageView ivComment, @NonNull TextView tvCommentNum, @NonNull ImageView ivMore, @NonNull TextView tvCommentTitle, @NonNull RecyclerView rvComment, @NonNull LinearLayout llComment) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.avAvatar = avAvatar;
        this.tvNick = tvNick;
        this.tvTime = tvTime;
        this.tvContent = tvContent;
        this.gvFeed = gvFeed;
        this.ivVideoTag = ivVideoTag;
        this.ftvTopic = ftvTopic;
        this.llLocation = llLocation;
        this.tvLocation = tvLocation;
        this.clFeedBottom = clFeedBottom;
        this.ivThumb = ivThumb;
        this.tvThumbNum = tvThumbNum;
        this.ivComment = ivComment;
        this.tvCommentNum = tvCommentNum;
        this.ivMore = ivMore;
        this.tvCommentTitle = tvCommentTitle;
        this.rvComment = rvComment;
        this.llComment = llComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind expects, rather than
        // the parent. Attaching is left to the explicit addView, which requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_feed_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedDetailBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress for the error message. The first statement in
        // the block overwrites the initial 0, so no break can leave it at 0.
        int id = 0;
        // Labeled block used as a single failure exit. Each null check breaks to the throw placed
        // after the block, and only a run where every lookup succeeds reaches the return inside
        // it.
        missing: {
            id = R.id.ll_title;
            View llTitleView = ViewFinder.findView(id, rootView);
            // The container is checked before being wrapped, so a missing ll_title fails here with
            // this method's message rather than inside TitleBarBinding.bind.
            if (llTitleView == null) break missing;
            TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
            id = R.id.av_avatar;
            AvatarView avAvatar = ViewFinder.findView(id, rootView);
            if (avAvatar == null) break missing;
            id = R.id.tv_nick;
            NickText tvNick = ViewFinder.findView(id, rootView);
            // Example: if tv_nick is absent, id was set to R.id.tv_nick just before its lookup,
            // this break fires, and the message names tv_nick. The remaining views, from tv_time
            // onward, are never looked up.
            if (tvNick == null) break missing;
            id = R.id.tv_time;
            TextView tvTime = ViewFinder.findView(id, rootView);
            if (tvTime == null) break missing;
            id = R.id.tv_content;
            TextView tvContent = ViewFinder.findView(id, rootView);
            if (tvContent == null) break missing;
            id = R.id.gv_feed;
            NineGridView gvFeed = ViewFinder.findView(id, rootView);
            if (gvFeed == null) break missing;
            id = R.id.iv_video_tag;
            ImageView ivVideoTag = ViewFinder.findView(id, rootView);
            if (ivVideoTag == null) break missing;
            id = R.id.ftv_topic;
            FeedTopicView ftvTopic = ViewFinder.findView(id, rootView);
            if (ftvTopic == null) break missing;
            id = R.id.ll_location;
            LinearLayout llLocation = ViewFinder.findView(id, rootView);
            if (llLocation == null) break missing;
            id = R.id.tv_location;
            TextView tvLocation = ViewFinder.findView(id, rootView);
            if (tvLocation == null) break missing;
            id = R.id.cl_feed_bottom;
            LinearLayout clFeedBottom = ViewFinder.findView(id, rootView);
            if (clFeedBottom == null) break missing;
            id = R.id.iv_thumb;
            ImageView ivThumb = ViewFinder.findView(id, rootView);
            if (ivThumb == null) break missing;
            id = R.id.tv_thumb_num;
            TextView tvThumbNum = ViewFinder.findView(id, rootView);
            if (tvThumbNum == null) break missing;
            id = R.id.iv_comment;
            ImageView ivComment = ViewFinder.findView(id, rootView);
            if (ivComment == null) break missing;
            id = R.id.tv_comment_num;
            TextView tvCommentNum = ViewFinder.findView(id, rootView);
            if (tvCommentNum == null) break missing;
            id = R.id.iv_more;
            ImageView ivMore = ViewFinder.findView(id, rootView);
            if (ivMore == null) break missing;
            id = R.id.tv_comment_title;
            TextView tvCommentTitle = ViewFinder.findView(id, rootView);
            if (tvCommentTitle == null) break missing;
            id = R.id.rv_comment;
            RecyclerView rvComment = ViewFinder.findView(id, rootView);
            if (rvComment == null) break missing;
            id = R.id.ll_comment;
            LinearLayout llComment = ViewFinder.findView(id, rootView);
            if (llComment == null) break missing;
            // The root must be a LinearLayout; the cast runs only after all nineteen lookups pass,
            // and any other root type throws ClassCastException.
            return new FeedDetailBinding((LinearLayout) rootView, llTitle, avAvatar, tvNick, tvTime, tvContent, gvFeed, ivVideoTag, ftvTopic, llLocation, tvLocation, clFeedBottom, ivThumb, tvThumbNum, ivComment, tvCommentNum, ivMore, tvCommentTitle, rvComment, llComment);
        }
        // Reached only through a break, so id holds the ID whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
