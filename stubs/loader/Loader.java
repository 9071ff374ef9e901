// wrapper handing on to BRVAH (OnLoadMoreListener, its load-more callback under another name)
package loader;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public interface Loader {
    interface Callback extends OnLoadMoreListener {
        void incrementAndRefresh();

        @Override
        default void onLoadMore() {
            incrementAndRefresh();
        }
    }
}
