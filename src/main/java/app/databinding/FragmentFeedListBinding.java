/*
 * Binds the fragment_feed_list layout to its LinearLayout root and one RecyclerView found under
 * the ID rv. bind uses the same labeled-block pattern as the other bindings, even with a single
 * lookup: a null result breaks to a throw that names the ID.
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

/** A user's own feed list (layout fragment_feed_list). */
public final class FragmentFeedListBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final RecyclerView rv;

    public FragmentFeedListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_feed_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedListBinding bind(@NonNull View rootView) {
        int id = 0;
        // With one lookup, the only way out of this block other than the return is a missing rv.
        missing: {
            id = R.id.rv;
            RecyclerView rv = ViewFinder.findView(id, rootView);
            if (rv == null) break missing;
            return new FragmentFeedListBinding((LinearLayout) rootView, rv);
        }
        // id always equals R.id.rv here, since that is the only ID assigned before a break.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
