/*
 * Provides a location stream that re-emits each location update alongside an NMEA message stream.
 * The location and NMEA streams are built from platform callbacks and are registered and
 * unregistered as collection starts and stops. The active location listener is kept in shared
 * state so that changeCriteria can request updates again with it. Fine-location permission state
 * is collected on the external scope from construction onward.
 */
package com.quanoria.android.apps.corelocation

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import listeners.LocationUpdateListener
import listeners.NmeaUpdateListener
import logging.logDebug
import permissions.PermissionHelper

class SharedLocationManager(
    /**
     * Holds permission states needed to work with [SharedLocationManager].
     */
    private val permissionHelper: PermissionHelper,
    private val locationClient: LocationClient,
    /**
     * An android location manager for retrieving callbacks.
     */
    private val locationManager: LocationManager,
    private val externalScope: CoroutineScope,
) {

    /**
     * Current location listener for tracking location updates.
     */
    private var currentListener: LocationUpdateListener? = null

    /**
     * Location updates are requested once this holds true.
     */
    private val updatesAllowed = MutableStateFlow(true)

    /**
     * Each collection creates a fresh listener bound to this manager and to this producer scope,
     * then requests updates once startUpdates allows it.
     */
    private val _locationUpdates: Flow<Location> = callbackFlow {
        val locationListener = LocationUpdateListener(this@SharedLocationManager, this)
        // Stored so that changeCriteria can reuse the same listener; it is cleared again when the
        // combined flow completes.
        currentListener = locationListener
        logDebug(SharedLocationManager::class.java.name, "location request init333")

        startUpdates(locationListener) {
            logDebug(this@SharedLocationManager.javaClass.name, "location request error")
            // A failed request closes the channel with that exception, so the collector sees the
            // failure instead of waiting forever.
            close(it)
        }

        // Suspends until the collector cancels, then removes the listener's updates.
        awaitClose {
            logDebug(this.javaClass.name, "should cancel location")
            locationClient.removeLocationUpdates(locationListener)
        }
    }

    /**
     * Combine emits only after both sides have a value, but the NMEA side starts with null, so the
     * first location passes at once. A later NMEA message re-emits the latest location.
     */
    private val _locationFlow: Flow<Location> =
        _locationUpdates.combine(_nmeaUpdates) { location, _ -> location }
            .onCompletion {
                logDebug(this.javaClass.name, "completion")
                currentListener = null
            }

    init {
        // The collection runs as long as externalScope lives, and this launch scope is passed down
        // to the collector.
        externalScope.launch {
            collectFineLocationPermission(this)
        }
    }

    private suspend fun collectFineLocationPermission(scope: CoroutineScope) =
        permissionHelper.permissionFlow
            .getMultiplePermissionState(*listOf(Manifest.permission.ACCESS_FINE_LOCATION).toTypedArray())
            .collect {
                permissionCollector(scope, it)
            }

    /**
     * Currently only logs each permission state; the scope and value are not used.
     */
    private fun permissionCollector(scope: CoroutineScope, it: Any?) {
        logDebug(this.javaClass.name, "permission")
    }

    /**
     * Emits NMEA messages paired with their timestamps, starting with null.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private val _nmeaUpdates: Flow<Pair<String, Long>?> get() = callbackFlow {
        // As a getter, each read builds a new flow with its own listener. The chain after it drops
        // consecutive messages that share a timestamp and emits null before anything else.
        var listener: Any? = NmeaUpdateListener(this@SharedLocationManager, this)
        logDebug(this.javaClass.name, "start nmea")

        try {
            // Registration errors are swallowed, so the flow stays open with only the initial
            // null.
            locationManager.addNmeaListener(listener as OnNmeaMessageListener, null)
        } catch (_: Exception) {}

        awaitClose {
            try {
                logDebug(this.javaClass.name, "should cancel location 2")
                locationManager.removeNmeaListener(listener as OnNmeaMessageListener)
            } catch (_: Exception) {}
        }
    }
        .distinctUntilChangedBy { it?.second }
        .onEach { logDebug(javaClass.name, "got nmea $it") }
        .onStart { emit(null) }

    fun changeCriteria() {
        // Does nothing unless a location flow is being collected. Errors from the new request are
        // ignored here.
        currentListener?.let { listener ->
            externalScope.launch {
                startUpdates(listener) {}
            }
        }
    }

    /**
     * Suspends until updatesAllowed is true, then requests updates and hands any exception to
     * onError rather than throwing it.
     */
    private suspend fun startUpdates(listener: LocationUpdateListener, onError: (Exception) -> Unit) {
        // Waits until updates may be requested.
        updatesAllowed.first { allowed -> allowed }

        try {
            locationClient.requestLocationUpdates(listener)
        } catch (e: Exception) {
            onError(e)
        }
    }
}
