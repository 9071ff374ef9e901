// wrapper handing on to kotlin-stdlib kotlin.collections
package androidx.datastore.preferences.protobuf

object k1_2 {
    @JvmStatic
    fun <T> I(element: T): List<T> = listOf(element)
}
