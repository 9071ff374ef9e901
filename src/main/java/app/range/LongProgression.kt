/*
 * A progression that starts at 1, steps by 1 and ends at the given last value, iterated by
 * LongProgressionIterator.
 */
package app.range

open class LongProgression(last: Long) : Iterable<Long> {
    val first: Long = 1L
    /**
     * With step 1 this works out to last unchanged, for example 7 / 1 * 1 = 7.
     */
    val last: Long = if (1L > 0) last / 1L * 1L else last % 1L * 1L
    val step: Long = 1L

    final override fun iterator(): LongIterator = LongProgressionIterator(first, last, step)
}
