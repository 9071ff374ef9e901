/*
 * Holds the app's single AppService, built by Retrofit over an OkHttp client with Gson conversion
 * and RxJava call adapters. The init block builds it against a default base URL, so instance is
 * set before any caller reads it. Each refreshBaseAPI call builds a fresh client and replaces the
 * service wholesale. Separately, media picks between an optional override and a caller-supplied
 * address.
 */
package api

import ab.b_2
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Renamed JVM getter so it does not clash with the explicit getInstance().
     */
    @get:JvmName("instanceField")
    lateinit var instance: AppService

    fun getInstance(): AppService = instance

    init {
        refreshBaseAPI("https://api.service.example/")
    }

    private fun buildClient(): OkHttpClient {
        val interceptorBuilder = b_2.a_2()
        interceptorBuilder.d = 2
        interceptorBuilder.c = 2
        val cacheInterceptor = b_2(interceptorBuilder)
        val clientBuilder = OkHttpClient.Builder()
        // Connect gives up after five seconds, while writes and reads get one minute each.
        clientBuilder.connectTimeout(5000L, TimeUnit.MILLISECONDS)
        clientBuilder.writeTimeout(1L, TimeUnit.MINUTES)
        clientBuilder.readTimeout(1L, TimeUnit.MINUTES)
        clientBuilder.addInterceptor(HeaderInterceptor())
        clientBuilder.addInterceptor(cacheInterceptor)
        return clientBuilder.build()
    }

    fun refreshBaseAPI(testAPI: String) {
        val jsonFactory = GsonConverterFactory.create(Gson())
        val builder = Retrofit.Builder()
        builder.baseUrl(testAPI)
        builder.addConverterFactory(jsonFactory)
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        builder.client(buildClient())
        instance = builder.build().create(AppService::class.java)
    }

    /** The media storage's address; while unset, each screen uses the storage address it names. */
    private var mediaBase: String? = null

    fun refreshMediaBase(url: String?) {
        mediaBase = url
    }

    fun media(named: String): String = mediaBase ?: named
}
