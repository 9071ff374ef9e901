/*
 * Maps type 1 to 0 and type 2 to 1; every other type gives -1.
 */
package app.resolve

object EventTypeResolver {
    fun ordinalOf(type: Int): Int = when (type) {
        1 -> 0
        2 -> 1
        else -> -1
    }
}
