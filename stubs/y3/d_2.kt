// wrapper handing on to BaseRecyclerViewAdapterHelper 3 LoadMoreModule (marker interface)
package y3

typealias d_2 = com.chad.library.adapter.base.module.LoadMoreModule
