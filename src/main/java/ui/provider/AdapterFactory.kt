/*
 * A provider whose random source is fixed to ThreadLocalRandomProvider, which subclasses cannot
 * override.
 */
package ui.provider

import platform.ProviderBase
import random.RandomBase
import random2.ThreadLocalRandomProvider

open class AdapterFactory : ProviderBase() {
    final override fun createRandom(): RandomBase = ThreadLocalRandomProvider()
}
