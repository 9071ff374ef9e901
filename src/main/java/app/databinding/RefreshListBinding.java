/*
 * Groups a ConstraintLayout root, a SmartRefreshLayout and a RecyclerView, so callers can wire
 * pull-to-refresh and the list through fields; getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    /**
     * Arguments come as root, list, refresh layout, which differs from the field declaration
     * order, so callers must follow this parameter order.
     */
    public RefreshListBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
