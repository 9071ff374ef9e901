/*
 * Holds the currently registered GPS and network listeners as shared state, which the listener
 * classes clear after they unregister. findLastKnownLocation checks the cached fix of every
 * provider and reports the one with the smallest accuracy value, tagged "LAST", or sends an error
 * when none exists.
 */
package app.chat.action

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

object LocationHelper {

    var gpsListener: LocationListener? =
        null
    var networkListener: LocationListener? =
        null

    fun findLastKnownLocation(
        locationManager: LocationManager,
        callback: LocationResultCallback
    ) {
        val providers = locationManager.allProviders
        var lastKnownLocation: Location? = null
        for (provider in providers) {
            try {
                val location = locationManager.getLastKnownLocation(provider)
                if (location != null) {
                    // A smaller accuracy value means a tighter radius in meters, so a fix of 20
                    // beats one of 65.
                    if (lastKnownLocation == null || location.accuracy < lastKnownLocation.accuracy) {
                        lastKnownLocation = location
                    }
                }
            } catch (e: SecurityException) {
                // A SecurityException on one provider reports an error but the loop goes on, so
                // onError can fire once per failing provider and onLocation can still follow.
                e.printStackTrace()
                callback.onError("定位失败")
            }
        }
        lastKnownLocation?.let { callback.onLocation(it, "LAST") }
        // With no cached fix from any provider, this error is sent in addition to any permission
        // errors.
        if (lastKnownLocation == null) {
            callback.onError("未打开位置服务")
        }
    }

    interface LocationResultCallback {
        fun onLocation(location: Location, source: String)
        fun onError(errMessage: String)
    }
}
