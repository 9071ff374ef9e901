package app.sequence

/**
 * Wraps this iterator in a sequence that can be iterated only once.
 */
fun Iterator<Any>.Builder(): ItemSequence<Any> {
    // The first pass consumes the shared iterator, and later passes cannot restart it.
    val sequence: ItemSequence<Any> = IteratorSequence(this)
    return if (sequence is ConstrainedOnce<*>) sequence else ConstrainedOnce(sequence)
}
