// wrapper handing on to OkHttp 3 (okhttp3.Request: b = url, c = method, e = body; a_2 = its Builder)
package yi

import okhttp3.Request
import okhttp3.RequestBody

class y_2(val request: Request) {
    val b: s_2 get() = s_2(request.url())
    val c: String get() = request.method()
    val e: RequestBody? get() = request.body()

    class a_2(request: y_2) {
        private val builder = request.request.newBuilder()

        var a: s_2? = null
            set(value) {
                field = value
                value?.let { builder.url(it.url) }
            }

        fun e(method: String, body: RequestBody?): a_2 = apply { builder.method(method, body) }

        fun a(name: String, value: String?): a_2 = apply { if (value != null) builder.addHeader(name, value) }

        fun b(): y_2 = y_2(builder.build())
    }
}
