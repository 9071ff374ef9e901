// wrapper handing on to Retrofit 2 (retrofit2.Retrofit and its Builder under their obfuscated names)
package xj

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import yi.w_2

class c0_2(private val retrofit: Retrofit) {

    fun <T> b(service: Class<T>): T = retrofit.create(service)

    class a_2 {
        private var baseUrl = ""
        val d = mutableListOf<Converter.Factory>()
        val e = mutableListOf<CallAdapter.Factory>()
        var b: w_2? = null

        fun a(url: String): a_2 = apply { baseUrl = url }

        fun b(): c0_2 {
            val builder = Retrofit.Builder().baseUrl(baseUrl)
            d.forEach { builder.addConverterFactory(it) }
            e.forEach { builder.addCallAdapterFactory(it) }
            b?.let { builder.client(it.client) }
            return c0_2(builder.build())
        }
    }
}
