/*
 * Wraps a sequence so only the first iterator() call succeeds; getAndSet clears the reference
 * atomically, so even concurrent second calls throw IllegalStateException.
 */
package app.sequence

import java.util.concurrent.atomic.AtomicReference

class ConstrainedOnce<T>(sequence: ItemSequence<T>) : ItemSequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sequenceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }
}
