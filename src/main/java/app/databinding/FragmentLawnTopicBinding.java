/*
 * Binds the fragment_lawn_topic layout: a LinearLayout root holding one required RecyclerView. The
 * inflate overloads create the tree and call bind. bind checks for the list and either builds the
 * binding or throws a NullPointerException naming the absent ID.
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
import util.ViewFinder;

/** A lawn's topic list (layout fragment_lawn_topic). */
public final class FragmentLawnTopicBinding implements ViewBinding {
    /**
     * Public root, also returned by getRoot typed as View.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final RecyclerView rvTopic;

    public FragmentLawnTopicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTopic) {
        this.rootView = rootView;
        this.rvTopic = rvTopic;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLawnTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added to the parent only if attachToParent is true. A null
     * parent with true throws at addView.
     */
    @NonNull
    public static FragmentLawnTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lawn_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null lookup breaks out of the labeled block to the throw, and id still holds
     * R.id.rv_topic, so the message names it. If the root is not a LinearLayout, the cast throws
     * ClassCastException instead.
     */
    @NonNull
    public static FragmentLawnTopicBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.rv_topic;
            RecyclerView rvTopic = ViewFinder.findView(id, rootView);
            if (rvTopic == null) break missing;
            return new FragmentLawnTopicBinding((LinearLayout) rootView, rvTopic);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
