// plain stand-in for the app's backend server
package server

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class ApiError(val code: Int, message: String) : Exception(message)

class Reply(val data: Any?, val message: String)

class Request(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val headers: Map<String, String>,
    val state: ServerState
) {
    val token: String? = headers["auth-token"]?.takeIf { it.isNotBlank() }
    val session: Account? = token?.let { state.accountByToken(it) }

    val account: Account get() = session ?: throw ApiError(401, "请先登录")
    val user: Profile get() = state.users.getValue(account.userId)

    fun string(name: String): String? = params[name]
    fun require(name: String): String = params[name] ?: throw ApiError(500, "缺少参数 $name")
    fun int(name: String): Int? = params[name]?.let { it.toIntOrNull() ?: throw ApiError(500, "参数 $name 不是整数") }
    fun long(name: String): Long? = params[name]?.let { it.toLongOrNull() ?: throw ApiError(500, "参数 $name 不是整数") }
    fun double(name: String): Double? = params[name]?.let { it.toDoubleOrNull() ?: throw ApiError(500, "参数 $name 不是数字") }
}

class Route(val method: String, val pattern: String, val signedIn: Boolean, val handler: (Request) -> Any?) {
    private val parts = pattern.split("/")

    fun match(path: String): Map<String, String>? {
        val segments = path.split("/")
        if (segments.size != parts.size) return null
        val vars = HashMap<String, String>()
        for (i in parts.indices) {
            val p = parts[i]
            if (p.startsWith("{") && p.endsWith("}")) vars[p.substring(1, p.length - 1)] = segments[i]
            else if (p != segments[i]) return null
        }
        return vars
    }
}

class Routes {
    val table = LinkedHashMap<String, Route>()

    fun add(method: String, path: String, signedIn: Boolean, handler: (Request) -> Any?) {
        table["$method $path"] = Route(method, path, signedIn, handler)
    }

    fun get(path: String, signedIn: Boolean = true, handler: (Request) -> Any?) = add("GET", path, signedIn, handler)
    fun post(path: String, signedIn: Boolean = true, handler: (Request) -> Any?) = add("POST", path, signedIn, handler)
    fun delete(path: String, signedIn: Boolean = true, handler: (Request) -> Any?) = add("DELETE", path, signedIn, handler)

    fun find(method: String, path: String): Pair<Route, Map<String, String>>? {
        table["$method $path"]?.let { return it to emptyMap() }
        for (route in table.values) {
            if (route.method != method) continue
            val vars = route.match(path) ?: continue
            return route to vars
        }
        return null
    }
}

object StandInServer {
    private val groups: List<Routes.() -> Unit> = listOf(
        { appRoutes() },
        { accountRoutes() },
        { userRoutes() },
        { payRoutes() },
        { entryRoutes() },
        { feedRoutes() },
        { driftRoutes() },
        { chatRoutes() },
        { homeRoutes() },
        { mineRoutes() },
        { winkGiftRoutes() },
        { conversationRoutes() },
        { homeTabRoutes() },
        { watchedRoutes() }
    )

    val routes = Routes().apply { groups.forEach { it() } }
    val gson = Gson()
    var state = ServerState()
        private set
    /** The stand-in media storage and its address, for ApiClient.refreshMediaBase. */
    var media = MediaStore()
        private set
    var mediaUrl: String? = null
        private set
    private var server: HttpServer? = null

    fun start(): String {
        stop()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        val store = MediaStore()
        http.createContext("/" + MediaStore.PATH) { exchange ->
            try {
                store.answer(exchange)
            } finally {
                exchange.close()
            }
        }
        synchronized(this) {
            state = ServerState()
            media = store
            http.start()
            server = http
        }
        mediaUrl = "http://127.0.0.1:${http.address.port}/${MediaStore.PATH}"
        return "http://127.0.0.1:${http.address.port}/"
    }

    /** Stops outside the lock: the server waits for a request in flight, which takes the lock. */
    fun stop() {
        val http = synchronized(this) { server.also { server = null } }
        http?.stop(0)
    }

    fun smsCodeFor(phone: String): String? = synchronized(this) { state.smsCodes[phone] }

    private fun answer(exchange: HttpExchange) {
        val envelope = try {
            synchronized(this) { dispatch(exchange) }
        } catch (e: ApiError) {
            envelope(e.code, null, e.message ?: "")
        } catch (e: Exception) {
            envelope(500, null, e.toString())
        }
        val body = gson.toJson(envelope).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun dispatch(exchange: HttpExchange): JsonObject {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath.trim('/')
        state.requests += "$method $path"
        val params = LinkedHashMap<String, String>()
        parseForm(exchange.requestURI.rawQuery, params)
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val body = exchange.requestBody.readBytes().decodeToString()
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(body, params)
        val (route, vars) = routes.find(method, path)
            ?: throw ApiError(500, "unknown path: $method $path")
        params.putAll(vars)
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.firstOrNull().orEmpty() }
        val request = Request(method, path, params, headers, state)
        if (route.signedIn) request.account
        val result = route.handler(request)
        return if (result is Reply) envelope(200, result.data, result.message) else envelope(200, result, "success")
    }

    private fun envelope(code: Int, data: Any?, message: String): JsonObject = JsonObject().apply {
        addProperty("code", code)
        add("data", if (data == null) JsonNull.INSTANCE else gson.toJsonTree(data))
        addProperty("message", message)
    }

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        if (text.isNullOrEmpty()) return
        for (pair in text.split("&")) {
            if (pair.isEmpty()) continue
            val i = pair.indexOf('=')
            val name = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
            val value = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
            into[name] = value
        }
    }
}
