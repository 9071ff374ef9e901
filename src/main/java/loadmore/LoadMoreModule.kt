/*
 * An adapter marker whose loadMoreUtils getter wraps the adapter's load-more module in a new
 * LoadMoreUtils on each read; implementors must be BaseQuickAdapter subclasses, since the getter
 * casts this.
 */
package loadmore

import com.chad.library.adapter.base.BaseQuickAdapter

interface LoadMoreModule : com.chad.library.adapter.base.module.LoadMoreModule {
    val loadMoreUtils: LoadMoreUtils
        get() = LoadMoreUtils((this as BaseQuickAdapter<*, *>).loadMoreModule)
}
