/*
 * Binds the activity_feed_publish layout used to compose a post: a text input, photo, video and
 * topic images, location and topic rows with delete icons, visibility and comment-visibility rows,
 * a list, a confirm text and a title bar. Both inflate overloads end in bind, which walks nineteen
 * ids in a fixed order inside a labelled block. bind wraps the title bar in a nested
 * TitleBarBinding and also demands an mBottomLayout view that it does not keep. The first id that
 * cannot be found breaks to one throw naming that id; otherwise the constructor receives all
 * eighteen child views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.topic.FeedTopicView;
import util.ViewFinder;

/** The feed publish screen (layout activity_feed_publish). */
public final class ActivityFeedPublishBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the inflated root to it; getRoot hands it out
     * only as View, so callers that need the concrete type read this field.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FeedTopicView ftvTopic;
    @NonNull public final ImageView ivLocation;
    @NonNull public final ImageView ivLocationDelete;
    @NonNull public final ImageView ivTopicDelete;
    @NonNull public final LinearLayout llCommentVisibility;
    @NonNull public final LinearLayout llLocation;
    @NonNull public final LinearLayout llTopic;
    @NonNull public final LinearLayout llVisibility;
    @NonNull public final TextView mConfirmText;
    @NonNull public final EditText mContentInput;
    @NonNull public final RecyclerView mList;
    @NonNull public final TextView mLocationText;
    @NonNull public final ImageView mPhotoImage;
    @NonNull public final TitleBarBinding mTitleLayout;
    @NonNull public final ImageView mTopicImage;
    @NonNull public final ImageView mVideoImage;
    @NonNull public final TextView tvCommentVisibility;
    @NonNull public final TextView tvVisibility;

    /**
     * Takes the eighteen child views in the order bind resolves them and stores them unchanged;
     * calling it directly bypasses every presence check in bind.
     */
    public ActivityFeedPublishBinding(@NonNull ConstraintLayout rootView, @NonNull FeedTopicView ftvTopic, @NonNull ImageView ivLocation, @NonNull ImageView ivLocationDelete, @NonNull ImageView ivTopicDelete, @NonNull LinearLayout llCommentVisibility, @NonNull LinearLayout llLocation, @NonNull LinearLayout llTopic, @NonNull LinearLayout llVisibility, @NonNull TextView mConfirmText, @NonNull EditText mContentInput, @NonNull RecyclerView mList, @NonNull TextView mLocationText, @NonNull ImageView mPhotoImage, @NonNull TitleBarBinding mTitleLayout, @NonNull ImageView mTopicImage, @NonNull ImageView mVideoImage, @NonNull TextView tvCommentVisibility, @NonNull TextView tvVisibility) {
        this.rootView = rootView;
        this.ftvTopic = ftvTopic;
        this.ivLocation = ivLocation;
        this.ivLocationDelete = ivLocationDelete;
        this.ivTopicDelete = ivTopicDelete;
        this.llCommentVisibility = llCommentVisibility;
        this.llLocation = llLocation;
        this.llTopic = llTopic;
        this.llVisibility = llVisibility;
        this.mConfirmText = mConfirmText;
        this.mContentInput = mContentInput;
        this.mList = mList;
        this.mLocationText = mLocationText;
        this.mPhotoImage = mPhotoImage;
        this.mTitleLayout = mTitleLayout;
        this.mTopicImage = mTopicImage;
        this.mVideoImage = mVideoImage;
        this.tvCommentVisibility = tvCommentVisibility;
        this.tvVisibility = tvVisibility;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root for bind to cast,
        // with parent used only for its layout params. Attaching follows by hand when asked, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_feed_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedPublishBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup. It starts at 0, but every break follows an assignment, so
        // the throw below always names one of the looked-up ids.
        int id = 0;
        // Each failed lookup breaks out of this block with id still set to that view. For example,
        // if ll_topic is absent, bind stops at the seventh lookup and the message names ll_topic;
        // the six views found before it are discarded.
        missing: {
            id = R.id.ftv_topic;
            FeedTopicView ftvTopic = ViewFinder.findView(id, rootView);
            if (ftvTopic == null) break missing;
            id = R.id.iv_location;
            ImageView ivLocation = ViewFinder.findView(id, rootView);
            if (ivLocation == null) break missing;
            id = R.id.iv_location_delete;
            ImageView ivLocationDelete = ViewFinder.findView(id, rootView);
            if (ivLocationDelete == null) break missing;
            id = R.id.iv_topic_delete;
            ImageView ivTopicDelete = ViewFinder.findView(id, rootView);
            if (ivTopicDelete == null) break missing;
            id = R.id.ll_comment_visibility;
            LinearLayout llCommentVisibility = ViewFinder.findView(id, rootView);
            if (llCommentVisibility == null) break missing;
            id = R.id.ll_location;
            LinearLayout llLocation = ViewFinder.findView(id, rootView);
            if (llLocation == null) break missing;
            id = R.id.ll_topic;
            LinearLayout llTopic = ViewFinder.findView(id, rootView);
            if (llTopic == null) break missing;
            id = R.id.ll_visibility;
            LinearLayout llVisibility = ViewFinder.findView(id, rootView);
            if (llVisibility == null) break missing;
            id = R.id.mConfirmText;
            TextView mConfirmText = ViewFinder.findView(id, rootView);
            if (mConfirmText == null) break missing;
            id = R.id.mContentInput;
            EditText mContentInput = ViewFinder.findView(id, rootView);
            if (mContentInput == null) break missing;
            id = R.id.mList;
            RecyclerView mList = ViewFinder.findView(id, rootView);
            if (mList == null) break missing;
            id = R.id.mLocationText;
            TextView mLocationText = ViewFinder.findView(id, rootView);
            if (mLocationText == null) break missing;
            id = R.id.mPhotoImage;
            ImageView mPhotoImage = ViewFinder.findView(id, rootView);
            if (mPhotoImage == null) break missing;
            id = R.id.mTitleLayout;
            // The title bar is found as a plain View and wrapped by TitleBarBinding.bind before
            // the remaining ids are tried.
            View mTitleLayoutView = ViewFinder.findView(id, rootView);
            if (mTitleLayoutView == null) break missing;
            TitleBarBinding mTitleLayout = TitleBarBinding.bind(mTitleLayoutView);
            id = R.id.mTopicImage;
            ImageView mTopicImage = ViewFinder.findView(id, rootView);
            if (mTopicImage == null) break missing;
            id = R.id.mVideoImage;
            ImageView mVideoImage = ViewFinder.findView(id, rootView);
            if (mVideoImage == null) break missing;
            id = R.id.tv_comment_visibility;
            TextView tvCommentVisibility = ViewFinder.findView(id, rootView);
            if (tvCommentVisibility == null) break missing;
            id = R.id.tv_visibility;
            TextView tvVisibility = ViewFinder.findView(id, rootView);
            if (tvVisibility == null) break missing;
            // mBottomLayout must be present for the binding to be built, yet no field keeps it, so
            // callers cannot reach it through this class.
            id = R.id.mBottomLayout;
            if (ViewFinder.findView(id, rootView) == null) break missing;
            // The cast needs a ConstraintLayout root; any other root type fails here with
            // ClassCastException after all nineteen lookups have succeeded.
            return new ActivityFeedPublishBinding((ConstraintLayout) rootView, ftvTopic, ivLocation, ivLocationDelete, ivTopicDelete, llCommentVisibility, llLocation, llTopic, llVisibility, mConfirmText, mContentInput, mList, mLocationText, mPhotoImage, mTitleLayout, mTopicImage, mVideoImage, tvCommentVisibility, tvVisibility);
        }
        // Reached only through a break; the message holds the full resource name of the id stored
        // at that moment.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
