// wrapper handing on to SmartRefreshLayout (OnRefreshListener, its refresh callback taking the layout class)
package refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface Refresher extends OnRefreshListener {
    void onRefresh(SmartRefreshLayout layout);

    @Override
    default void onRefresh(RefreshLayout layout) {
        onRefresh((SmartRefreshLayout) layout);
    }
}
