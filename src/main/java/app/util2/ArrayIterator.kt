/*
 * Iterates an array front to back, with index always pointing at the next unread slot.
 */
package app.util2

class ArrayIterator<out T>(val array: Array<out T>) : Iterator<T> {
    var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so that a failed call leaves index at array.size; for a
            // two-element array it goes 3 then back to 2.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
