// wrapper handing on to kotlin-stdlib kotlin.random.FallbackThreadLocalRandom
package random;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

/**
 * Delegates nextBits to a FallbackThreadLocalRandom.
 */
public final class b_2 extends Random {
    private final Random impl = new FallbackThreadLocalRandom();

    @Override
    public int nextBits(int bitCount) {
        return impl.nextBits(bitCount);
    }
}
