/*
 * Backs every RandomBase draw with a java.util.Random that each subclass provides.
 */
package random

import java.util.Random

abstract class RandomSource : RandomBase() {

    abstract val random: Random

    final override fun nextIntBounded(bound: Int): Int {
        return random.nextInt(bound)
    }

    final override fun nextInt(): Int {
        return random.nextInt()
    }

    final override fun nextLong(): Long {
        return random.nextLong()
    }

    final override fun nextBits(bitCount: Int): Int {
        // The mask is zero for bitCount 0, where a shift of 32 changes nothing; bitCount 3 yields
        // 0..7.
        return (-bitCount shr 31).and(random.nextInt().ushr(32 - bitCount))
    }
}
