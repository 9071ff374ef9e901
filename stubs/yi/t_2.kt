// wrapper handing on to OkHttp 3 (okhttp3.Interceptor and its Chain under their obfuscated names)
package yi

import okhttp3.Interceptor
import okhttp3.Response

interface t_2 {
    fun intercept(chain: a_2): Response

    class a_2(private val chain: Interceptor.Chain) {
        fun request(): y_2 = y_2(chain.request())

        fun a(request: y_2): Response = chain.proceed(request.request)
    }
}
