// wrapper handing on to OkHttp okhttp3.internal.Util
package util

fun <T> immutableListOf(vararg elements: T): List<T> = okhttp3.internal.Util.immutableList(*elements)

fun <T> List<T>.toImmutableList(): List<T> = okhttp3.internal.Util.immutableList(this)
