// wrapper handing on to Anko (startActivity) and a no-op Tencent IM value callback, under an R8-merged name
package com.amap.api.mapcore.util

import android.app.Activity
import android.content.Context
import com.tencent.imsdk.v2.V2TIMValueCallback

class CommonHelper<T> : V2TIMValueCallback<T> {
    override fun onSuccess(t: T) {}

    override fun onError(code: Int, desc: String?) {}

    companion object {
        @JvmStatic
        fun startActivity(context: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) =
            e5_2.d(context, activity, *params)
    }
}
