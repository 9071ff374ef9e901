// wrapper handing on to kotlin-stdlib kotlin.jvm.internal.Reflection
package app.util2

object s_2 {
    @JvmStatic
    fun a(lambda: kotlin.jvm.internal.FunctionBase<*>): String = kotlin.jvm.internal.Reflection.renderLambdaToString(lambda)
}
