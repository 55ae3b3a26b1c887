// Stand-in for Play services' com.google.android.gms.location.LocationRequest: priority, intervals and minimum distance.
package com.google.android.gms.location

import android.os.WorkSource

class LocationRequest(
    val priority: Int,
    val intervalMillis: Long,
    val minUpdateIntervalMillis: Long,
    val minUpdateDistanceMeters: Float = 0f
) {
    /** The full form the Play services library builds with. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        priority: Int, interval: Long, minUpdateInterval: Long, maxUpdateDelay: Long, durationMillis: Long,
        expireAt: Long, maxUpdates: Int, minUpdateDistance: Float, waitForAccurate: Boolean, maxUpdateAge: Long,
        granularity: Int, throttleBehavior: Int, moduleId: String?, bypass: Boolean, workSource: WorkSource,
        impersonation: Any?
    ) : this(priority, interval, minUpdateInterval, minUpdateDistance)

    class Builder(private val priority: Int, private val intervalMillis: Long) {
        private var minUpdateIntervalMillis = intervalMillis

        fun setMinUpdateIntervalMillis(millis: Long): Builder = apply { minUpdateIntervalMillis = millis }

        // The minimum distance is always 0 m, since this Builder has no
        // setMinUpdateDistanceMeters, unlike the library's.
        fun build(): LocationRequest = LocationRequest(priority, intervalMillis, minUpdateIntervalMillis)
    }
}
