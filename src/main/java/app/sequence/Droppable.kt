/*
 * Contract for types that produce an ItemSequence from drop(n).
 */
package app.sequence

interface Droppable<T> {
    fun drop(n: Int): ItemSequence<T>
}
