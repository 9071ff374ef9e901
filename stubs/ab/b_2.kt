// plain stand-in for an unidentified OkHttp interceptor with two int settings: it passes each request on
package ab

import yi.d0_2
import yi.t_2

class b_2(builder: a_2) : t_2 {

    override fun intercept(chain: t_2.a_2): d0_2 = chain.a(chain.request())

    class a_2 {
        var c = 0
        var d = 0
    }
}
