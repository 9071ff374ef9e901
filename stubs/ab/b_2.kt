// plain stand-in for an unidentified OkHttp interceptor with two int settings: it passes each request on
package ab

import okhttp3.Interceptor
import okhttp3.Response

class b_2(builder: a_2) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class a_2 {
        var c = 0
        var d = 0
    }
}
