// wrapper handing on to the Kotlin standard library (Function2 under an obfuscated name; j = invoke)
package v0

interface a0_2 : Function2<Any?, Any?, Any?> {
    fun j(p1: Any?, p2: Any?): Any? = invoke(p1, p2)
}
