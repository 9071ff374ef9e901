/*
 * Binds the activity_feed_map layout, a ConstraintLayout with a list, a title bar, a map view and
 * a confirm text. inflate builds the tree and passes its root to bind. bind resolves the children
 * in a fixed order inside a labelled block. The first missing id breaks out to a single throw;
 * otherwise the block returns the finished binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.amap.api.maps.MapView;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** The place picker map (layout activity_feed_map). */
public final class ActivityFeedMapBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final RecyclerView mList;
    @NonNull public final TitleBarBinding titleLayout;
    @NonNull public final MapView mvMap;
    @NonNull public final TextView tvConfirm;

    public ActivityFeedMapBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mList, @NonNull TitleBarBinding titleLayout, @NonNull MapView mvMap, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.mList = mList;
        this.titleLayout = titleLayout;
        this.mvMap = mvMap;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned for bind; attaching is
        // done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_feed_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedMapBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. Each step writes it before the lookup, so the throw after
        // the block reports whichever view was missing; for example, an absent mv_map leaves
        // R.id.mv_map here.
        int id = 0;
        missing: {
            id = R.id.mList;
            RecyclerView mList = ViewFinder.findView(id, rootView);
            if (mList == null) break missing;
            id = R.id.mTitleLayout;
            View titleLayoutView = ViewFinder.findView(id, rootView);
            if (titleLayoutView == null) break missing;
            // The title bar is looked up under R.id.mTitleLayout but stored as titleLayout,
            // wrapped in its own nested binding.
            TitleBarBinding titleLayout = TitleBarBinding.bind(titleLayoutView);
            id = R.id.mv_map;
            MapView mvMap = ViewFinder.findView(id, rootView);
            if (mvMap == null) break missing;
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewFinder.findView(id, rootView);
            if (tvConfirm == null) break missing;
            // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityFeedMapBinding((ConstraintLayout) rootView, mList, titleLayout, mvMap, tvConfirm);
        }
        // Reached only by a break, since every path that finds all four views returns inside the
        // block.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
