// wrapper handing on to BRVAH (OnLoadMoreListener, its load-more callback under another name)
package adapter;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public interface LoadMoreListener extends OnLoadMoreListener {
    void refresh();

    @Override
    default void onLoadMore() {
        refresh();
    }
}
