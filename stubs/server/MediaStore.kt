// plain stand-in for the outside object store behind the app's media addresses (ApiClient.media)
package server

import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap

/** Files kept in memory by key: PUT stores the body, GET serves it, a key not held is 404. */
class MediaStore {
    class Stored(val bytes: ByteArray, val type: String)

    val files = ConcurrentHashMap<String, Stored>()

    /** The keys read, in order: what the app fetched from the store. */
    val reads: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    fun answer(exchange: HttpExchange) {
        val key = exchange.requestURI.path.removePrefix("/$PATH")
        if (exchange.requestMethod.uppercase() == "PUT") {
            val type = exchange.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream"
            files[key] = Stored(exchange.requestBody.readBytes(), type)
            return exchange.sendResponseHeaders(200, -1)
        }
        val stored = files[key] ?: return exchange.sendResponseHeaders(404, -1)
        reads += key
        exchange.responseHeaders.add("Content-Type", stored.type)
        exchange.sendResponseHeaders(200, stored.bytes.size.toLong())
        exchange.responseBody.write(stored.bytes)
    }

    companion object {
        /** Where the store answers on the stand-in server. */
        const val PATH = "media/"
    }
}
