// wrapper handing on to the Kotlin standard library (joinToString)
package text

object Concat {
    fun join(vararg parts: Any?): String = parts.joinToString("")
}
