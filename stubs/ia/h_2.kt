// wrapper handing on to Gson (com.google.gson.Gson under its obfuscated name: g and f = toJson, b = fromJson)
package ia

import com.google.gson.Gson
import java.lang.reflect.Type

class h_2 {
    val gson = Gson()

    fun g(src: Any?, type: Type): String = gson.toJson(src, type)

    fun <T> b(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)

    fun f(src: Any?): String = gson.toJson(src)
}
