// wrapper handing on to BaseRecyclerViewAdapterHelper 3 LoadMoreModule (marker interface)
package ui.drag

typealias DragAdapter = com.chad.library.adapter.base.module.LoadMoreModule
