package itemtype

import android.util.SparseIntArray

/** Picks a row's view type from the data; layoutIds maps each type to its layout. */
abstract class MultiTypeDelegate<T>(val defaultType: Int) {
    val layoutIds = SparseIntArray()

    abstract fun getItemType(index: Int, data: MutableList<T>): Int
}
