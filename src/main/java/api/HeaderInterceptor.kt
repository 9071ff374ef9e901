package api

import app.prefs.AuthManager
import app.util.AppState
import okhttp3.Response
import yi.s_2
import yi.t_2
import yi.y_2

class HeaderInterceptor : t_2 {

    private fun addQueryParameter(builder: s_2.a_2) {
        // No query parameters are added at the moment.
    }

    private fun addHeader(builder: y_2.a_2) {
        builder.a("AUTH-TOKEN", AuthManager.token)
        builder.a("version", AppState.tag)
        builder.a("platform", AppState.channel)
    }

    override fun intercept(chain: t_2.a_2): Response {
        var request = chain.request()

        // A copy of the URL lets query parameters be added before the request is rebuilt.
        val builder = request.b.f().i(request.b.b).e(request.b.e)
        addQueryParameter(builder)
        val requestBuilder = y_2.a_2(request)
        requestBuilder.e(request.c, request.e)
        requestBuilder.a = builder.c()
        addHeader(requestBuilder)
        // The rebuilt request is forwarded, not the original, so the added headers are sent.
        request = requestBuilder.b()

        return chain.a(request)
    }

}
