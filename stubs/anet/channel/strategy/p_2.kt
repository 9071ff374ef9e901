// working replacement for an R8-outlined StringBuilder helper (a prefix and a number joined)
package anet.channel.strategy

object p_2 {
    @JvmStatic
    fun f(capacity: Int, prefix: String, value: Int): String = StringBuilder(capacity).append(prefix).append(value).toString()
}
