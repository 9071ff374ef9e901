/*
 * Same three views as a refreshable list binding: a ConstraintLayout root, a SmartRefreshLayout
 * and a RecyclerView, each marked @NonNull and fixed at construction; getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListPanelBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final SmartRefreshLayout refreshLayout;

    @NonNull public final RecyclerView recyclerView;

    /**
     * The list comes before the refresh layout here, unlike the field order, so two swapped
     * arguments of these types would not compile, but callers must still match this order.
     */
    public RefreshListPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
