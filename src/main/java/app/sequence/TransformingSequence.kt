package app.sequence

/**
 * A sequence which returns the results of applying the given [transformer] function to the underlying [sequence].
 */
internal class TransformingSequence<T, R>
constructor(private val sequence: ItemSequence<T>, private val transformer: (T) -> R) : ItemSequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        // transformer runs once per next call; hasNext never calls it, and results are not cached.
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
