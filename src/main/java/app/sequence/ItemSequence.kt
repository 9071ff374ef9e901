/*
 * Minimal iterable contract; the operator iterator() lets a for loop run over it.
 */
package app.sequence

interface ItemSequence<out T> {
    operator fun iterator(): Iterator<T>
}
