// wrapper handing on to kotlin-stdlib kotlin.coroutines.EmptyCoroutineContext
package di

object g_2 {
    @JvmField
    val b: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
