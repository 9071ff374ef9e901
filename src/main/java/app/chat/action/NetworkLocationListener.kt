/*
 * A single-shot network listener: the first fix unregisters LocationHelper.networkListener and is
 * then reported tagged "NETWORK". If the network provider is turned off while registered, it
 * switches to a GpsLocationListener stored in LocationHelper.gpsListener. That listener requests
 * updates at 1000 ms and 1000 m on the main looper, so the fallback chain runs network, then GPS,
 * then last known location.
 */
package app.chat.action

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

class NetworkLocationListener(
    private val locationManager: LocationManager,
    private val callback: LocationHelper.LocationResultCallback
) : LocationListener {


    override fun onLocationChanged(location: Location) {
        // The listener is unregistered before the report, so a callback that starts a new request
        // can set a fresh listener without it being removed here.
        if (LocationHelper.networkListener != null) {
            locationManager.removeUpdates(LocationHelper.networkListener!!)
            LocationHelper.networkListener = null
        }
        callback.onLocation(location, "NETWORK")
    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {
        if (LocationHelper.networkListener != null) {
            locationManager.removeUpdates(LocationHelper.networkListener!!)
            LocationHelper.networkListener = null
            // The GPS listener is stored in the shared field before updates are requested, because
            // GpsLocationListener removes and clears that field on a fix, a flush or its provider
            // turning off.
            val gpsListener = GpsLocationListener(locationManager, callback)
            LocationHelper.gpsListener = gpsListener
            try {
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000,
                    1000f,
                    gpsListener,
                    Looper.getMainLooper()
                )
            } catch (e: SecurityException) {
                e.printStackTrace()
                // Without location permission the GPS fallback ends here with an error.
                callback.onError("定位失败")
            }
        }
    }

    override fun onFlushComplete(requestCode: Int) {
        super.onFlushComplete(requestCode)
        if (LocationHelper.networkListener != null) {
            locationManager.removeUpdates(LocationHelper.networkListener!!)
            // A completed flush also ends the registration.
            LocationHelper.networkListener = null
        }
    }
}
