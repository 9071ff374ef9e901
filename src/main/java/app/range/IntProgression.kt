/*
 * An integer progression like Kotlin's own: the constructor snaps last onto the step grid, and
 * iteration runs from first to last.
 */
package app.range

open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
    }

    val first: Int = start

    /**
     * For example, start 0, end 10 and step 3 give 10 - floorMod(1 - 0, 3), so last is 9.
     */
    val last: Int = when {
        step > 0 && start < endInclusive -> endInclusive - Math.floorMod(Math.floorMod(endInclusive, step) - Math.floorMod(start, step), step)
        step < 0 && start > endInclusive -> endInclusive + Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(endInclusive, -step), -step)
        else -> endInclusive
    }

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}
