// plain stand-in for the Umeng analytics service
package com.umeng.commonsdk

import android.content.Context
import android.util.Log

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    var preInitialized = false
        private set
    var initialized = false
        private set

    @JvmStatic
    fun preInit(context: Context, appKey: String, channel: String) {
        preInitialized = true
        Log.i("UMConfigure", "preInit $appKey/$channel (no analytics service)")
    }

    @JvmStatic
    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String?) {
        // Only sets the flag and logs; the Umeng SDK never starts.
        initialized = true
        Log.i("UMConfigure", "init $appKey/$channel device $deviceType (no analytics service)")
    }
}
