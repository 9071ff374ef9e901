// wrapper handing on to Gson (ObjectConstructor, whose construct is e under its obfuscated name)
package ka

import com.google.gson.internal.ObjectConstructor

interface o_2 : ObjectConstructor<Any> {
    fun e(): Any

    override fun construct(): Any = e()
}
