package random

import checks.RangeChecks
import reflect.ReflectionHelper
import java.io.Serializable

abstract class RandomBase {

    /** Next random int below [until] from the random number generator. */
    abstract fun nextIntBounded(until: Int): Int
    /** Next random int from the random number generator. */
    abstract fun nextInt(): Int
    /** Next random long from the random number generator. */
    abstract fun nextLong(): Long

    /** Random int whose lowest [bitCount] bits are random, the rest zero. */
    abstract fun nextBits(bitCount: Int): Int

    /** Random long in the range [from, until). */
    open fun nextLongInRange(from: Long, until: Long): Long {
        // An empty or inverted range is rejected up front, so every later branch has until > from.
        if (until <= from) {
            throw IllegalArgumentException(RangeChecks.rangeEmptyMessage(from, until).toString())
        } else {
            // This can overflow: with from = -2^63 and until = 1 the true size exceeds
            // Long.MAX_VALUE and n comes out negative.
            val n = until - from

            if (n > 0) {
                var r: Long
                // n and -n keeps only the lowest set bit, so this holds exactly when n is a power
                // of two.
                if (n.and(-n) == n) {
                    // Range size is a power of two: take just the needed bits
                    val nLow = n.toInt()
                    val nHigh = (n ushr 32).toInt()
                    r = when {
                        // n below 2^32: take log2(n) bits, e.g. n = 8 gives 31 - 28 = 3 bits, so
                        // 0..7.
                        nLow != 0 -> nextBits(31 - Integer.numberOfLeadingZeros(nLow)).toLong() and 0xFFFFFFFFL
                        // n = 2^32 needs all 32 bits, masked so the int is not sign-extended.
                        nHigh == 1 -> nextInt().toLong() and 0xFFFFFFFFL
                        else -> (nextBits(31 - Integer.numberOfLeadingZeros(nHigh)).toLong() shl 32) + (nextInt().toLong() and 0xFFFFFFFFL)
                    }
                } else {
                    // Reject values that would bias the modulo
                    var bits: Long
                    do {
                        // Drops the sign bit so bits is never negative.
                        bits = nextLong() ushr 1
                        // The loop test overflows below zero only when bits falls in the last,
                        // partial block of size n, which would bias r.
                        r = bits % n
                    } while (bits - r + (n - 1) < 0L)
                }
                return from + r
            } else {
                // Range size overflowed: draw until a value falls inside
                while (true) {
                    // The range then covers more than half of all longs, so each draw lands inside
                    // with odd better than one half.
                    val rnd = nextLong()
                    if (from <= rnd && rnd < until) return rnd
                }
            }
        }
    }

    companion object {

        /**
         * SharedRandom reads SHARED only when a method is called, so DEFAULT can be built before
         * SHARED is set.
         */
        val DEFAULT = SharedRandom()

        val SHARED: RandomBase = ReflectionHelper.implementations.defaultRandom()
    }

    /** Delegates every call to [SHARED]. */
    class SharedRandom : RandomBase(),Serializable {

        override fun nextIntBounded(until: Int): Int {
            return SHARED.nextIntBounded(until)
        }

        override fun nextInt(): Int {
            return SHARED.nextInt()
        }

        override fun nextLong(): Long {
            return SHARED.nextLong()
        }

        override fun nextBits(bitCount: Int): Int {
            return SHARED.nextBits(bitCount)
        }

        /**
         * Forwarded whole so SHARED's own range logic runs instead of this base version.
         */
        override fun nextLongInRange(from: Long, until: Long): Long {
            return SHARED.nextLongInRange(from, until)
        }

    }
}
