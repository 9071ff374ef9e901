/*
 * Binds the fragment_feed_list layout to its root and a single RecyclerView. inflate creates the
 * view tree and passes the root to bind. bind obtains the list through need, which returns the
 * found view or throws a NullPointerException naming the missing ID.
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

public final class FeedListBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final RecyclerView recyclerView;

    public FeedListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; a true attachToParent then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_feed_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FeedListBinding bind(@NonNull View rootView) {
        // The list is looked up under the ID rv; the field name recyclerView does not match the
        // ID.
        RecyclerView recyclerView = need(R.id.rv, rootView);
        return new FeedListBinding((LinearLayout) rootView, recyclerView);
    }

    /**
     * Shared lookup that either returns a non-null view or throws with the ID's resource name, so
     * callers need no null check of their own.
     */
    private static <T extends View> T need(int id, View rootView) {
        T v = ViewFinder.findView(id, rootView);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        return v;
    }
}
