// wrapper handing on to kotlin-stdlib kotlin.jvm.internal.FunctionBase
package li

typealias f_2<R> = kotlin.jvm.internal.FunctionBase<R>
