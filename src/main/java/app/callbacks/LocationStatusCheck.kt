/*
 * Reports the GPS state and the network state through two StatusViewModel flows. Each flow first
 * receives true. It receives false 50 ms later only if the device has GPS hardware that is
 * switched off, or if it has no usable active network.
 */
package app.callbacks

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LocationStatusCheck(
    private val container:StatusViewModel
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        val context = container.context
        val hasGPS = context.packageManager
            .hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)

        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        container.gpsFlow.emit(true)
        // A device without GPS hardware never gets false, even though GPS cannot be used on it.
        if (hasGPS && !isGpsEnabled) {
            delay(50)
            container.gpsFlow.emit(false)
        }


        val cm = container.connectionHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        // Online means an active network exists and the system returns capabilities for it.
        // Internet reachability itself is not tested.
        val isOnline = cm.activeNetwork != null
            && cm.getNetworkCapabilities(cm.activeNetwork) != null
        container.networkFlow.emit(true)
        if (isOnline) return
        delay(50)
        container.networkFlow.emit(false)
    }
}
