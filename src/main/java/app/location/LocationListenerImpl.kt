/*
 * Handles one AMap location result. When errorCode is 0, it passes the fix to callback and then
 * stores it with the current time on LocationHelper for reuse. Any other code is logged,
 * classified and reported through resultCallback. The status is NO_PERMISSION when neither coarse
 * nor fine location is granted, where a zero from k1_2.o counts as granted. Otherwise it is
 * NO_KNOW if a GPS or network provider is enabled, or else NO_SERVICE.
 */
package app.location

import android.content.Context
import android.location.LocationManager
import android.os.Process
import androidx.datastore.preferences.protobuf.k1_2
import app.common.logDebug
import app.common.showToast
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener

class LocationListenerImpl(
    private val callback: ((AMapLocation) -> Unit)?,
    private val owner: LocationHelper,
    private val context: Context,
    private val resultCallback: ((String, LocationHelper.LocationStatus) -> Unit)?
) : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation) {
        if (location.errorCode == 0) {
            // callback runs before the cache is updated, so it sees the previous lastLocation.
            callback?.invoke(location)
            LocationHelper.lastLocation = location
            LocationHelper.lastLocationTime = System.currentTimeMillis()
        } else {
            logDebug(LocationHelper, "dev_i", location.locationDetail)
            logDebug(LocationHelper, "dev_i", location.errorInfo)
            val granted = k1_2.o(
                context,
                "android.permission.ACCESS_COARSE_LOCATION",
                Process.myPid(),
                Process.myUid(),
                context.packageName
            ) == 0 || k1_2.o(
                context,
                "android.permission.ACCESS_FINE_LOCATION",
                Process.myPid(),
                Process.myUid(),
                context.packageName
            ) == 0
            val status = when {
                !granted -> LocationHelper.LocationStatus.NO_PERMISSION
                else -> {
                    val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // For example, with permission granted and GPS off but network on, the status
                    // is NO_KNOW.
                    if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationHelper.LocationStatus.NO_KNOW else LocationHelper.LocationStatus.NO_SERVICE
                }
            }
            if (status == LocationHelper.LocationStatus.NO_KNOW) {
                // Only the NO_KNOW case shows a toast, falling back to a fixed message when
                // locationDetail is null.
                showToast(context, location.locationDetail ?: "定位失败")
            }
            resultCallback?.invoke(location.locationDetail, status)
        }
    }
}
