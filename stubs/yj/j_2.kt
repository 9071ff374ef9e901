// wrapper handing on to Retrofit's adapter-rxjava (RxJavaCallAdapterFactory under its obfuscated name)
package yj

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import java.lang.reflect.Type

class j_2 : CallAdapter.Factory() {
    private val factory = RxJavaCallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        factory.get(returnType, annotations, retrofit)
}
