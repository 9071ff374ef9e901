/*
 * Every instance is built as LongProgression(0), so first 1 is greater than last 0 and the range
 * is always empty. EMPTY is one such instance.
 */
package app.range

class LongRange protected constructor() : LongProgression(0L) {
    override fun equals(other: Any?): Boolean =
            other is LongRange && (first > last && other.first > other.last ||
                    first == other.first && last == other.last)

    override fun hashCode(): Int =
            if (first > last) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun toString(): String = "$first..$last"

    companion object {
        val EMPTY: LongRange = LongRange()
    }
}
