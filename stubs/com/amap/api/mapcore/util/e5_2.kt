// wrapper handing on to Anko (its internal startActivity under an obfuscated name)
package com.amap.api.mapcore.util

import android.app.Activity
import android.content.Context
import org.jetbrains.anko.AnkoInternals

object e5_2 {
    @JvmStatic
    fun d(context: Context, activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
        context.startActivity(AnkoInternals.createIntent(context, activity, params))
    }

    @JvmStatic
    @JvmName("dArray")
    fun d(context: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) = d(context, activity, *params)

    // the job-state internals of kotlinx.coroutines under the same name
    @JvmField
    val d: Any = JobStates.completingWaitingChildren()

    @JvmStatic
    fun f(state: Any?): Any? = JobStates.unboxState(state)
    @JvmStatic
    fun b(context: Context, activity: Class<out Activity>, vararg params: Pair<String, Any?>): android.content.Intent =
        AnkoInternals.createIntent(context, activity, params)
}
