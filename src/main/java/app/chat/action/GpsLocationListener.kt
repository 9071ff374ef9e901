/*
 * A single-shot GPS listener: the first fix goes to the callback tagged "GPS", then the listener
 * held in LocationHelper.gpsListener is unregistered and that shared field is cleared. If the GPS
 * provider is turned off while registered, it unregisters and falls back to
 * LocationHelper.findLastKnownLocation.
 */
package app.chat.action

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

class GpsLocationListener(
    private val locationManager: LocationManager,
    private val callback: LocationHelper.LocationResultCallback
) : LocationListener {

    override fun onLocationChanged(location: Location) {
        callback.onLocation(location, "GPS")
        if (LocationHelper.gpsListener != null) {
            locationManager.removeUpdates(LocationHelper.gpsListener!!)
            LocationHelper.gpsListener = null
        }
    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {
        // The fallback runs only while the shared field is still set, so turning the provider off
        // after a fix does not produce a second report.
        if (LocationHelper.gpsListener != null) {
            locationManager.removeUpdates(LocationHelper.gpsListener!!)
            LocationHelper.gpsListener = null
            LocationHelper.findLastKnownLocation(locationManager, callback)
        }
    }

    override fun onFlushComplete(requestCode: Int) {
        super.onFlushComplete(requestCode)
        if (LocationHelper.gpsListener != null) {
            // A completed flush also ends the registration.
            locationManager.removeUpdates(LocationHelper.gpsListener!!)
            LocationHelper.gpsListener = null
        }
    }
}
