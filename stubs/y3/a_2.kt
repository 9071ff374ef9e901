// wrapper handing on to BaseRecyclerViewAdapterHelper 3 BaseLoadMoreModule (f(module) = loadMoreEnd with gone = false)
package y3

import com.chad.library.adapter.base.module.BaseLoadMoreModule

object a_2 {
    @JvmStatic
    fun f(module: BaseLoadMoreModule) = module.loadMoreEnd(false)
}
