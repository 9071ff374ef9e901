// wrapper handing on to kotlin-stdlib kotlin.coroutines.Continuation
package di

typealias d_2<T> = kotlin.coroutines.Continuation<T>
