// wrapper handing on to BaseRecyclerViewAdapterHelper 3 (OnLoadMoreListener, its callback under the name run)
package app.adapter;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public interface LoadMoreListener extends OnLoadMoreListener, Runnable {
    @Override
    default void onLoadMore() {
        run();
    }
}
