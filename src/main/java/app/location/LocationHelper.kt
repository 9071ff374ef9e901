/*
 * Gets a single high-accuracy AMap location and keeps the last good fix for one minute.
 * requestLocation either hands the cached fix straight to callback or starts a one-shot client.
 * That client's listener passes the result to LocationListenerImpl, which refreshes lastLocation
 * and lastLocationTime on success. The two mutable fields on this singleton are the only shared
 * state.
 */
package app.location

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

object LocationHelper {

    var lastLocation: AMapLocation? = null
    /**
     * Milliseconds from System.currentTimeMillis; 0 until the first successful fix.
     */
    var lastLocationTime: Long = 0

    enum class LocationStatus { NO_SERVICE, NO_PERMISSION, NO_KNOW }

    fun requestLocation(
        context: Context,
        resultCallback: ((String, LocationStatus) -> Unit)?,
        callback: ((AMapLocation) -> Unit)?
    ) {
        // Reuse the cached location while it is at most one minute old
        if (lastLocation != null && (System.currentTimeMillis() - lastLocationTime) <= 60000) {
            // On a cache hit resultCallback is never called, and a null callback means nothing
            // happens at all.
            lastLocation?.takeIf { callback != null }?.let { callback?.invoke(it) }
            return
        }
        val client = AMapLocationClient(context.applicationContext)
        val listener = LocationListenerImpl(callback, this, context, resultCallback)
        client.setLocationListener { location ->
            listener.onLocationChanged(location)
            // Destroyed after the first result, which matches setOnceLocation(true).
            client.onDestroy()
        }
        val option = AMapLocationClientOption().apply {
            setOnceLocation(true)
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            setNeedAddress(true)
            isMockEnable = false
            // 10000 ms, that is 10 seconds.
            setHttpTimeOut(10000L)
        }
        client.setLocationOption(option)
        client.startLocation()
    }
}
