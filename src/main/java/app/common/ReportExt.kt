/*
 * Provides image-picking and click forwarders plus dispatch, which feeds one page of results into
 * a paged list adapter.
 */
package app.common

import android.app.Activity
import android.view.View
import com.luck.picture.lib.entity.LocalMedia

@JvmName("pickImagesOf")
fun pickImages(activity: Activity, selectList: List<LocalMedia>, maxCount: Int, callback: (List<LocalMedia>) -> Unit) =
    activity.pickImages(selectList, maxCount, callback)

fun View.setOnSingleClickListener(onClick: () -> Unit) = setThrottledClick(onClick)

/**
 * Page 0 replaces the list and later pages append to it. An empty page ends load-more, while a
 * non-empty one lets it continue. The refresh indicator is finished in either case.
 */
fun <T> List<T>.dispatch(adapter: com.chad.library.adapter.base.BaseQuickAdapter<T, *>, page: Int, refreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout) {
    if (page == 0) adapter.setList(this) else adapter.addData(this)
    refreshLayout.finishRefresh()
    if (isEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
}
