/*
 * Draws RandomSource values from the calling thread's ThreadLocalRandom. The range includes from
 * and excludes until.
 */
package random2

import random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomSource() {
    override fun nextLongInRange(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override val random: Random get() = ThreadLocalRandom.current()
}
