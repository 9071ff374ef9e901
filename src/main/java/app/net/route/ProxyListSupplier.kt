/*
 * Returns the proxies to try for one URL. A proxy passed in is used as is. A URI without a host
 * connects directly. Otherwise the client's proxy selector decides.
 */
package app.net.route

import androidx.datastore.preferences.protobuf.k1_2
import http.Url
import util.immutableListOf
import util.toImmutableList
import java.net.Proxy

internal class ProxyListSupplier(
    private val client: LookBannerAdapter,
    private val proxy: Proxy?,
    private val url: Url
) : () -> List<Proxy> {
    override fun invoke(): List<Proxy> {
        if (proxy != null) return k1_2.I(proxy)

        val uri = url.uri()
        // No host: connect directly
        if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

        // A selector may return null or an empty list, so both fall back to a single direct
        // connection.
        val proxiesOrNull = client.address.proxySelector().select(uri)
        return if (proxiesOrNull != null && proxiesOrNull.isNotEmpty()) {
            proxiesOrNull.toImmutableList()
        } else {
            immutableListOf(Proxy.NO_PROXY)
        }
    }
}
