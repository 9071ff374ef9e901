// wrapper handing on to the Kotlin standard library (Intrinsics.stringPlus: string concatenation)
package com.vivo.push

object r_2 {
    @JvmStatic
    fun c(a: String?, b: Any?): String = a + b
}
