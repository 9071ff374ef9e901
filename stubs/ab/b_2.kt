// plain stand-in for an unidentified OkHttp interceptor with two int settings: it passes each request on
package ab

import okhttp3.Response
import yi.t_2

class b_2(builder: a_2) : t_2 {

    override fun intercept(chain: t_2.a_2): Response = chain.a(chain.request())

    class a_2 {
        var c = 0
        var d = 0
    }
}
