/*
 * Binds the activity_lawn_forum_add layout, a LinearLayout root holding a title bar and a topic
 * EditText. inflate creates the tree unattached, attaches it on request and calls bind. bind finds
 * ll_title, wraps it with TitleBarBinding.bind, then finds tv_topic. The first id not found is
 * reported in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Adding a lawn topic (layout activity_lawn_forum_add). */
public final class LawnForumAddBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final EditText tvTopic;

    public LawnForumAddBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull EditText tvTopic) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.tvTopic = tvTopic;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LawnForumAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LawnForumAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; the parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_lawn_forum_add, parent, false);
        if (attachToParent) {
            // Dereferences parent, so a true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LawnForumAddBinding bind(@NonNull View rootView) {
        // id names the current lookup so the throw after the labeled block reports the right view.
        // For example, a missing tv_topic leaves it at R.id.tv_topic after the title bar was
        // already bound.
        int id = 0;
        missing: {
            id = R.id.ll_title;
            View llTitleView = ViewFinder.findView(id, rootView);
            if (llTitleView == null) break missing;
            TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
            id = R.id.tv_topic;
            EditText tvTopic = ViewFinder.findView(id, rootView);
            if (tvTopic == null) break missing;
            return new LawnForumAddBinding((LinearLayout) rootView, llTitle, tvTopic);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
