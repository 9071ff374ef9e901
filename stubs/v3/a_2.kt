// wrapper handing on to BaseRecyclerViewAdapterHelper 3 (delegate.BaseMultiTypeDelegate, its members under their obfuscated names)
package v3

import android.util.SparseIntArray
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

abstract class a_2<T> private constructor(@JvmField val a: SparseIntArray) : BaseMultiTypeDelegate<T>(a) {
    constructor(mask: Int) : this(SparseIntArray())

    abstract fun a(position: Int, data: List<T>): Int

    override fun getItemType(data: List<T>, position: Int): Int = a(position, data)
}
