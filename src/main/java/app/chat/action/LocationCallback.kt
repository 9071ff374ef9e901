/*
 * Adapts location results: a fix becomes a LocationInfo holding lat and lng for result, errors go
 * to callback as NO_SERVICE, and fail() goes as NO_KNOW.
 */
package app.chat.action

import android.location.Location
import app.location.LocationHelper.LocationStatus
import com.ralvebex.base.model.LocationInfo

class LocationCallback(
    private val callback: (String?, LocationStatus) -> Unit,
    private val result: (LocationInfo) -> Unit
) : LocationHelper.LocationResultCallback {
    /**
     * The source is ignored; only the coordinates are passed on.
     */
    override fun onLocation(location: Location, source: String) {
        val info = LocationInfo()
        info.lat = location.latitude
        info.lng = location.longitude
        result(info)
    }

    override fun onError(errMessage: String) {
        callback(errMessage, LocationStatus.NO_SERVICE)
    }

    fun fail(msg: String) {
        callback(msg, LocationStatus.NO_KNOW)
    }
}
