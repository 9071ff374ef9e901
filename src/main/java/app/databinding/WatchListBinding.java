/*
 * Inflates the watch-list layout and binds its refresh container and list. inflate looks up the
 * SmartRefreshLayout first and then the RecyclerView, and it either returns a complete binding or
 * throws naming the first view it could not find. The constructor can also be called directly with
 * views already in hand.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.xin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ViewFinder;

public final class WatchListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView watchList;

    /**
     * Arguments come as root, list, refresh layout, unlike the field order.
     */
    public WatchListBinding(ConstraintLayout rootView, RecyclerView watchList,
            SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.watchList = watchList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WatchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller adds the returned root to a
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_watch_list, null, false);
        int id;
        // id is set before each lookup, so a break leaves it holding the id of the view that was
        // not found.
        missingId: {
            id = R.id.rl_refresh;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findView(id, rootView);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_watch;
            RecyclerView watchList = (RecyclerView) ViewFinder.findView(id, rootView);
            if (watchList == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root
            // class throws ClassCastException.
            return new WatchListBinding((ConstraintLayout) rootView, watchList, refreshLayout);
        }
        // Builds the message from the resource name of the id left by the break, for example that
        // of R.id.rv_watch when only the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
