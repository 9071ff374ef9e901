/*
 * Wraps a single iterator as a sequence.
 */
package app.sequence

internal class IteratorSequence(private val source: Iterator<Any>) : ItemSequence<Any> {
    /**
     * Every call returns the same iterator, so a later pass continues from where the last one
     * stopped.
     */
    override fun iterator(): Iterator<Any> = source
}
