package app.sequence

/**
 * An [Iterable] wrapping a [ItemSequence]
 */
internal class SequenceIterable(private val sequence: ItemSequence<Any>) : Iterable<Any> {
    /**
     * Each call delegates, so iterating again works only if the sequence allows it.
     */
    override fun iterator(): Iterator<Any> = sequence.iterator()
}
