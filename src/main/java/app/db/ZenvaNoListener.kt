/*
 * One generic class serves as an RxJava callback, a load-more listener and a refresh listener. The
 * kind value picks which branch runs in each method and which type target is cast to. Each method
 * ignores kinds it has no branch for, and a target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.db

import android.app.Activity
import api.ApiClient
import app.base.BaseView
import app.common.showToast
import app.common.request
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lanvetra.xin.view.home.mine.look.ZenvaNoActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import home.person.FeedListFragment
import home.person.FeedListLoadHandler
import rx.functions.Action1

class ZenvaNoListener<T>(private val target: Any, private val kind: Int) : Action1<T>, OnLoadMoreListener, OnRefreshListener {
    override fun call(value: T) {
        when (kind) {
            // The value must be a Throwable here, so these kinds only fit an error stream.
            6, 11 -> (target as BaseView).showError(value as Throwable)
            18 -> {
                val activity = target as Activity
                showToast(activity, "举报成功")
                activity.finish()
            }
        }
    }

    override fun onLoadMore() {
        when (kind) {
            13 -> {
                val fragment = target as FeedListFragment
                // The page index is raised before the request, so the call asks for the following
                // page; a fragment without an id argument requests id 0.
                fragment.pageIndex++
                ApiClient.getInstance().userFeedList(fragment.arguments?.getLong("id") ?: 0L, fragment.pageIndex)
                    .request(null, FeedListLoadHandler(fragment))
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            15 -> {
                val activity = target as ZenvaNoActivity
                // The page is reset to 0 before loadUsers, so the list reloads from the first
                // page.
                activity.page = 0
                activity.loadUsers()
            }
        }
    }
}
