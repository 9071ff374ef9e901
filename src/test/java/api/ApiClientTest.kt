/*
 * Runs ApiClient calls against a local HTTP server that records each request's path, token header,
 * version and platform headers, and body, and replies with whatever JSON reply holds. Setup stores
 * a token, app tag and channel and points the client at the server's port. The first test checks
 * that a form request carries those values and that a 200 reply yields its data. The second checks
 * that non-200 codes become ApiException and that only the 401 reaches the action-code listener.
 */
package api

import org.robolectric.RuntimeEnvironment
import app.model.AccountInfo
import app.prefs.AuthManager
import app.util.AppState
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** The core's request path: ApiClient's Retrofit client, HeaderInterceptor and ResponseTransformer. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var server: HttpServer
    private var reply = ""
    private val seen = mutableListOf<String>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back later through server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val headers = exchange.requestHeaders
            seen += "${exchange.requestURI.path} token=${headers.getFirst("AUTH-TOKEN")} " +
                "${headers.getFirst("version")}/${headers.getFirst("platform")} " +
                exchange.requestBody.readBytes().decodeToString()
            // reply is read when each request arrives, so a test sets it before making its call.
            val body = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The server always sends HTTP 200; the code field in the body decides success or
            // failure.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AuthManager.init(RuntimeEnvironment.getApplication())
        // These values come back in the recorded line as token=t-42 and 1.6.3/huawei.
        AuthManager.update(AccountInfo(token = "t-42"))
        AppState.tag = "1.6.3"
        AppState.channel = "huawei"
        ApiClient.refreshBaseAPI("http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Clears the listener so one test's listener cannot reach later tests.
        AppState.appHelper = null
    }

    /** The first is the data, the second what the subscriber received as an error. */
    private fun <T> call(request: rx.Observable<ApiResponse<T>>): Pair<T?, Throwable?> {
        var result: Pair<T?, Throwable?> = null to null
        // Returns right after subscribe, so this relies on the call finishing before subscribe
        // returns.
        request.map(ResponseTransformer<T>()).subscribe({ result = it to null }, { result = null to it })
        return result
    }

    @Test
    fun sendsTheFormWithTheStoredTokenAndReturnsData() {
        reply = """{"code":200,"data":{"account":{"token":"new"}}}"""
        val session = call(ApiClient.instance.checkPhoneSms("13800000000", "1234")).first

        assertEquals("new", session?.account?.token)
        // single() also asserts that exactly one request reached the server.
        assertEquals("/account/register token=t-42 1.6.3/huawei phone=13800000000&sms=1234", seen.single())
    }

    @Test
    fun otherCodesFailAndA401ReachesTheActionCodeListener() {
        val codes = mutableListOf<Int?>()
        AppState.appHelper = object : ActionCodeListener {
            override fun actionCode(data: ApiResponse<*>) {
                // Records the actionCode of each response handed to the listener.
                codes += data.actionCode
            }
        }
        reply = """{"code":500,"message":"busy"}"""
        val busy = call(ApiClient.instance.checkPhoneSms("1", "2")).second as ApiException
        reply = """{"code":401,"message":"expired"}"""
        val expired = call(ApiClient.instance.checkPhoneSms("1", "2")).second as ApiException

        // Pairs message and code so one assertion checks both.
        assertEquals("busy" to 500, busy.message to busy.code)
        assertEquals(401, expired.code)
        assertEquals(listOf<Int?>(401), codes)
        // Both failing calls still reached the server.
        assertTrue(seen.size == 2)
    }
}
