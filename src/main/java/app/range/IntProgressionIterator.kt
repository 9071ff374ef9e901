package app.range

class IntProgressionIterator
/**
 * Creates IntProgressionIterator to iterate over specified progression ([first], [end]) with [step].
 */
constructor(first: Int, end: Int, private val step: Int) : IntIterator() {
    /**
     * Flag indicating whether next element is available through [next]
     */
    private var remaining: Boolean = true

    private val end: Int = end
    private var next: Int = first

    override fun hasNext(): Boolean = remaining

    override fun nextInt(): Int {
        val value: Int = next
        // end is returned exactly once. A later call finds remaining false and throws.
        if (value == end) {
            if (remaining == false) throw NoSuchElementException()
            remaining = false
        } else {
            next += step
        }
        return value
    }

    init {
        // The iterator is empty when first lies past end in the step's direction. next is then
        // parked on end.
        remaining = if (step > 0) first <= end else first >= end
        if (remaining == false) {
            next = end
        }
    }
}
