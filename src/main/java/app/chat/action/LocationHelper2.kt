/*
 * Returns a device location to a caller, reusing the cached fix while it is under ten minutes old
 * and requesting a fresh one otherwise. A config flag picks either the platform LocationManager
 * path, which tries GPS, then network, then the last known location, or the AMap path in
 * app.location.LocationHelper. Both paths wrap the caller's callbacks so that messages are toasted
 * and every delivered fix is stored in lastLocation. The fix time is stamped into
 * app.location.LocationHelper.lastLocationTime, the value the freshness check reads.
 */
package app.chat.action

import android.content.Context
import android.location.LocationManager
import app.common.showToast
import app.chat.action.LocationHelper as SystemLocationHelper
import app.location.LocationHelper.LocationStatus
import com.amap.api.location.AMapLocation
import com.ralvebex.base.model.LocationInfo

object LocationHelper2 {
    /**
     * Latest fix from either path; it stays null until the first success, which forces a fresh
     * request.
     */
    @JvmField
    var lastLocation: LocationInfo? = null

    @JvmStatic
    fun requestLocation(
        context: Context,
        callback: ((String?, LocationStatus) -> Unit)?,
        result: ((LocationInfo) -> Unit)?
    ) {
        val now = System.currentTimeMillis()
        // Elapsed time is measured from the last recorded fix time
        if (lastLocation == null || now - app.location.LocationHelper.lastLocationTime > 10 * 60 * 1000) {
            // Only an explicit false takes the platform path; a null flag compares unequal to
            // false and goes to AMap.
            if (AppConfig.getFunctionControl2().useGaoDeMap == false) {
                val cb: (String?, LocationStatus) -> Unit = { msg, status ->
                    if (msg != null) showToast(LocationHelper2, msg)
                    callback?.invoke(msg, status)
                }
                // The caller sees the fix before it is cached and stamped.
                val result2 = { info: LocationInfo ->
                    result?.invoke(info)
                    lastLocation = info
                    app.location.LocationHelper.lastLocationTime = System.currentTimeMillis()
                }
                val locationCallback = LocationCallback(cb, result2)
                val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // GPS is preferred whenever it is enabled, even if network is also available.
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    val listener = GpsLocationListener(manager, locationCallback)
                    SystemLocationHelper.gpsListener = listener
                    try {
                        // Updates are requested at most every 1000 ms or 1000 m and are delivered
                        // on the main looper.
                        manager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            1000L,
                            1000f,
                            listener,
                            android.os.Looper.getMainLooper()
                        )
                    } catch (e: SecurityException) {
                        // requestLocationUpdates throws SecurityException without location
                        // permission, which is reported through the callback as a failure.
                        e.printStackTrace()
                        locationCallback.fail("定位失败")
                    }
                } else if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    val listener = NetworkLocationListener(manager, locationCallback)
                    SystemLocationHelper.networkListener = listener
                    try {
                        manager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            1000L,
                            1000f,
                            listener,
                            android.os.Looper.getMainLooper()
                        )
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                        locationCallback.fail("定位失败")
                    }
                } else {
                    // Neither provider is enabled, so only a previously stored system fix can be
                    // returned.
                    SystemLocationHelper.findLastKnownLocation(manager, locationCallback)
                }
            } else {
                val gdCallback: (String?, LocationStatus) -> Unit = { msg, status ->
                    if (msg != null) showToast(LocationHelper2, msg)
                    callback?.invoke(msg, status)
                }
                // AMap results are copied into LocationInfo, with the city reused as the title.
                val gdResult: (AMapLocation) -> Unit = { amap ->
                    val locInfo = com.ralvebex.base.model.LocationInfo()
                    locInfo.city = amap.getCity()
                    locInfo.province = amap.getProvince()
                    locInfo.lat = amap.getLatitude()
                    locInfo.lng = amap.getLongitude()
                    locInfo.title = amap.getCity()
                    locInfo.addressDetail = amap.getAddress()
                    result?.invoke(locInfo)
                    lastLocation = locInfo
                    app.location.LocationHelper.lastLocationTime = System.currentTimeMillis()
                }
                app.location.LocationHelper.requestLocation(context, gdCallback, gdResult)
            }
        } else if (lastLocation != null) {
            // A cached fix goes only to result: callback is not called and the timestamp is not
            // renewed.
            result?.invoke(lastLocation!!)
        }
    }
}
