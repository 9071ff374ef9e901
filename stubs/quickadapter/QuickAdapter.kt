// wrapper handing on to BaseRecyclerViewAdapterHelper 3 (BaseQuickAdapter under the name the code uses)
package quickadapter

typealias QuickAdapter<T, VH> = com.chad.library.adapter.base.BaseQuickAdapter<T, VH>
