// Stand-in for Play services' fused location client: hands each request on to Android's LocationManager
// (GPS for high accuracy, otherwise every enabled provider but the passive one).
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FusedLocationProviderClient(context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val registered = HashMap<LocationListener, android.location.LocationListener>()

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, listener: LocationListener, looper: Looper): Task<Void?> =
        task {
            removeLocationUpdates(listener)
            val platformListener = android.location.LocationListener { listener.onLocationChanged(it) }
            val providers = if (request.priority == Priority.PRIORITY_HIGH_ACCURACY) {
                listOf(LocationManager.GPS_PROVIDER)
            } else {
                locationManager.getProviders(true).filter { it != LocationManager.PASSIVE_PROVIDER }
            }
            registered[listener] = platformListener
            for (provider in providers) {
                locationManager.requestLocationUpdates(
                    provider, request.minUpdateIntervalMillis, request.minUpdateDistanceMeters, platformListener, looper
                )
            }
            null
        }

    fun removeLocationUpdates(listener: LocationListener): Task<Void?> = task {
        registered.remove(listener)?.let { locationManager.removeUpdates(it) }
        null
    }

    /** A task completed with the block's result, or failed with what it threw. */
    private fun <T> task(block: () -> T): Task<T> = TaskCompletionSource<T>().apply {
        try {
            setResult(block())
        } catch (e: Exception) {
            setException(e)
        }
    }.task
}
