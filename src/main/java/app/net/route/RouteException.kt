/*
 * Keeps the first I/O failure as the cause; lastException starts equal to it.
 */
package app.net.route

import java.io.IOException

class RouteException(
    val firstException: IOException?
) : RuntimeException(firstException) {
    var lastException: IOException? = firstException
}
