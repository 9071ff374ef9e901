/*
 * Lazily skips a fixed number of leading items from another sequence and can merge further drops
 * into one count.
 */
package app.sequence

/**
 * A sequence that skips the first [count] elements of the underlying [sequence].
 */
internal class DropSequence<T>(
    private val sequence: ItemSequence<T>,
    private val count: Int
) : ItemSequence<T>, Droppable<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): DropSequence<T> {
        // For example, count 3 followed by drop(2) gives one DropSequence over the same source
        // with count 5.
        val newCount = count + n
        // If the sum overflows Int and turns negative, this sequence is wrapped instead, so no
        // stored count becomes negative.
        return if (newCount < 0) DropSequence(this, n) else DropSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> {
        return object: Iterator<T> {
            val iterator = sequence.iterator()
            /**
             * Each iterator has its own counter, so separate iterations each skip count items.
             */
            var left = count

            /**
             * Skipping waits until the first hasNext or next call, and after that left stays 0, so
             * later calls skip nothing. If the source is shorter than count, hasNext returns
             * false.
             */
            private fun drop() {
                while (left > 0 && iterator.hasNext()) {
                    iterator.next()
                    left--
                }
            }

            override fun hasNext(): Boolean {
                drop()
                return iterator.hasNext()
            }

            override fun next(): T {
                drop()
                return iterator.next()
            }
        }
    }
}
