/*
 * Holds a single OkHttp Address, exposed as a read-only property.
 */
package app.net.route

import okhttp3.Address

internal class LookBannerAdapter(val address: Address)
