package app.range

class LongProgressionIterator
/**
 * Creates LongProgressionIterator to iterate over specified progression ([first], [end]) with [step].
 */
constructor(first: Long, end: Long, private val step: Long) : LongIterator() {
    /**
     * Flag indicating whether next element is available through [next]
     */
    private var remaining: Boolean = true

    private val end: Long = end
    private var next: Long = first

    override fun hasNext(): Boolean = remaining

    override fun nextLong(): Long {
        val value: Long = next
        // The final value is handed out once. Calling again afterwards throws
        // NoSuchElementException.
        if (value == end) {
            if (remaining == false) throw NoSuchElementException()
            remaining = false
        } else {
            next += step
        }
        return value
    }

    init {
        // If first is already beyond end for the step's sign, nothing is yielded and next is set
        // to end.
        remaining = if (step > 0) first <= end else first >= end
        if (remaining == false) {
            next = end
        }
    }
}
