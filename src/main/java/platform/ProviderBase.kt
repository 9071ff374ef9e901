/*
 * Subclasses supply createRandom; defaultRandom simply delegates to it.
 */
package platform

import random.RandomBase

abstract class ProviderBase {
    abstract fun createRandom(): RandomBase

    fun defaultRandom(): RandomBase = createRandom()
}
