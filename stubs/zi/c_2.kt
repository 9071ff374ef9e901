// wrapper handing on to OkHttp (its internal hex digit parse)
package zi

object c_2 {
    // okhttp's hex digit parse
    @JvmStatic
    fun p(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> -1
    }
}
