// wrapper handing on to kotlin-stdlib kotlin.Function
package function

typealias Function<R> = kotlin.Function<R>
