/*
 * Adds the auth token, app version tag and channel as headers to every outgoing request, then
 * passes it on down the chain.
 */
package api

import app.prefs.AuthManager
import app.util.AppState
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    private fun addQueryParameter(builder: HttpUrl.Builder) {
        // No query parameters are added at the moment.
    }

    private fun addHeader(builder: Request.Builder) {
        builder.addHeader("AUTH-TOKEN", AuthManager.token)
        builder.addHeader("version", AppState.tag)
        builder.addHeader("platform", AppState.channel)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Rebuilds the URL with its own scheme and host, so it stays unchanged unless
        // addQueryParameter adds something.
        val builder = request.url().newBuilder().scheme(request.url().scheme()).host(request.url().host())
        addQueryParameter(builder)
        val requestBuilder = request.newBuilder()
        // Method and body carry over untouched.
        requestBuilder.method(request.method(), request.body())
        requestBuilder.url(builder.build())
        addHeader(requestBuilder)
        request = requestBuilder.build()

        return chain.proceed(request)
    }

}
