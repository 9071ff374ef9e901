/*
 * Holds the activity_play_self view tree: a title bar binding, an avatar, two text views and a
 * list under a LinearLayout root. inflate builds the tree from the layout. bind looks up the five
 * views in order, quits the labeled block on the first absent one, and throws a
 * NullPointerException that names it. getRoot returns the root typed as LinearLayout.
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
import com.lanvetra.xin.custom.view.AvatarView;
import util.ViewFinder;

/** My plays (layout activity_play_self). */
public final class ActivityPlaySelfBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final AvatarView avAvatar;
    @NonNull public final TextView tvAdd;
    @NonNull public final TextView tvClose;
    @NonNull public final RecyclerView rvPlay;

    public ActivityPlaySelfBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull AvatarView avAvatar, @NonNull TextView tvAdd, @NonNull TextView tvClose, @NonNull RecyclerView rvPlay) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.avAvatar = avAvatar;
        this.tvAdd = tvAdd;
        this.tvClose = tvClose;
        this.rvPlay = rvPlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlaySelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaySelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from that
        // container. The explicit addView then requires a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_play_self, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaySelfBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the exception after the block reports exactly the
        // lookup that failed. The starting 0 is replaced before any lookup.
        int id = 0;
        missing: {
            id = R.id.ll_title;
            View llTitleView = ViewFinder.findView(id, rootView);
            if (llTitleView == null) break missing;
            TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
            id = R.id.av_avatar;
            AvatarView avAvatar = ViewFinder.findView(id, rootView);
            if (avAvatar == null) break missing;
            id = R.id.tv_add;
            TextView tvAdd = ViewFinder.findView(id, rootView);
            if (tvAdd == null) break missing;
            id = R.id.tv_close;
            TextView tvClose = ViewFinder.findView(id, rootView);
            if (tvClose == null) break missing;
            id = R.id.rv_play;
            RecyclerView rvPlay = ViewFinder.findView(id, rootView);
            if (rvPlay == null) break missing;
            // The root must be a LinearLayout for this cast, and the five views are passed in
            // constructor order.
            return new ActivityPlaySelfBinding((LinearLayout) rootView, llTitle, avAvatar, tvAdd, tvClose, rvPlay);
        }
        // Reached only through break missing. For example, a layout without tv_close leaves id at
        // R.id.tv_close, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
