// wrapper handing on to kotlin-stdlib kotlin.coroutines.CoroutineContext
package di

typealias f_2 = kotlin.coroutines.CoroutineContext
