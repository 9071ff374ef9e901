// wrapper handing on to OkHttp 3 (okhttp3.HttpUrl: b = scheme, e = host, f() = newBuilder; a_2 = its Builder)
package yi

import okhttp3.HttpUrl

class s_2(val url: HttpUrl) {
    val b: String get() = url.scheme()
    val e: String get() = url.host()

    fun f(): a_2 = a_2(url.newBuilder())

    class a_2(private val builder: HttpUrl.Builder) {
        fun i(scheme: String): a_2 = apply { builder.scheme(scheme) }

        fun e(host: String): a_2 = apply { builder.host(host) }

        fun c(): s_2 = s_2(builder.build())
    }
}
