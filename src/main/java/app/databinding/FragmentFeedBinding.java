/*
 * Binds the fragment_feed layout to a LinearLayout root, a RecyclerView and a SmartRefreshLayout.
 * inflate builds the view tree and passes the root to bind. bind tries mList and then
 * refreshLayout inside a labeled block. A failed lookup breaks out to a throw naming the ID stored
 * just before it.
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

/** A feed list with pull-to-refresh (layout fragment_feed). */
public final class FragmentFeedBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final RecyclerView mList;
    @NonNull public final SmartRefreshLayout refreshLayout;

    public FragmentFeedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mList, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.mList = mList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than the parent.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedBinding bind(@NonNull View rootView) {
        // Set to each ID before its lookup, so the throw after the block reports the one that
        // failed.
        int id = 0;
        // Every null check exits this block, and only the success path returns from inside it.
        // Example: if mList is found but refreshLayout is not, id is R.id.refreshLayout when the
        // break fires.
        missing: {
            id = R.id.mList;
            RecyclerView mList = ViewFinder.findView(id, rootView);
            if (mList == null) break missing;
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewFinder.findView(id, rootView);
            if (refreshLayout == null) break missing;
            return new FragmentFeedBinding((LinearLayout) rootView, mList, refreshLayout);
        }
        // Reached only by a break out of the block above.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
