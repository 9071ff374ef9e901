/*
 * Holds one AdapterFactory, created with the object, exposed as the shared ProviderBase.
 */
package reflect

import platform.ProviderBase
import ui.provider.AdapterFactory

object ReflectionHelper {
    val implementations: ProviderBase = AdapterFactory()
}
