// wrapper handing on to OkHttp 3 (okhttp3.OkHttpClient and its Builder under their obfuscated names)
package yi

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class w_2(builder: a_2) {
    val client: OkHttpClient = OkHttpClient.Builder().apply {
        connectTimeout(builder.connectMillis, TimeUnit.MILLISECONDS)
        readTimeout(builder.readMillis, TimeUnit.MILLISECONDS)
        writeTimeout(builder.w.toLong(), TimeUnit.MILLISECONDS)
        builder.c.forEach { addInterceptor(it) }
    }.build()

    class a_2 {
        internal var connectMillis = 10_000L
        internal var readMillis = 10_000L
        var w = 10_000
        val c = mutableListOf<Interceptor>()

        fun a(timeout: Long, unit: TimeUnit): a_2 = apply { connectMillis = unit.toMillis(timeout) }

        fun b(timeout: Long, unit: TimeUnit): a_2 = apply { readMillis = unit.toMillis(timeout) }
    }
}
