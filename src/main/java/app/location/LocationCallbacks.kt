package app.location

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.OnNmeaMessageListener
import app.logging.Logger
import com.google.android.gms.location.LocationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector

/** Receives the fused updates: keeps the last fix on the provider and sends it into the flow. */
class LocationUpdateCallback(
    private val provider: LocationProvider,
    private val scope: ProducerScope<Location>
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        provider.lastLocation = location
        scope.trySend(location)
    }
}

/** Body of the location callbackFlow: requests updates with a new listener until the flow closes. */
internal class LocationCallbackProducer(
    private val provider: LocationProvider
) : suspend (ProducerScope<Location>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Location>) {
        val listener = LocationUpdateCallback(provider, scope)
        provider.listener = listener
        provider.requestUpdates(listener) { scope.close(it as? Throwable) }
        scope.awaitClose {
            Logger.log(LocationProvider::class.java.name, "should cancel location")
            provider.fusedClient.removeLocationUpdates(listener)
        }
    }
}

/** Sends each NMEA sentence with its timestamp into the NMEA flow. */
internal class NmeaListener(
    private val provider: LocationProvider,
    private val scope: ProducerScope<Pair<String, Long>>
) : OnNmeaMessageListener {
    override fun onNmeaMessage(message: String, timestamp: Long) {
        scope.trySend(message to timestamp)
    }
}

/** Runs when the NMEA flow closes: removes its listener; a failure to remove is dropped. */
internal class ListenerCloseAction(
    private val scope: ProducerScope<*>,
    private val provider: LocationProvider,
    private val listenerRef: Ref.ObjectRef<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        try {
            provider.locationManager.removeNmeaListener(listenerRef.element as OnNmeaMessageListener)
        } catch (e: Exception) {
        }
    }
}

/** Maps an NMEA sentence to the altitude of a $GPGGA fix, null for any other sentence. */
internal class AltitudeMapper(
    private val provider: LocationProvider
) : suspend (Pair<String, Long>) -> Float? {
    override suspend fun invoke(sentence: Pair<String, Long>): Float? = provider.parseAltitude(sentence.first)
}

/** Pairs each fix with the latest NMEA altitude. */
internal class DisplayUnit(
    private val kind: Int
) : suspend (Location, Float?) -> Pair<Location, Float?> {
    override suspend fun invoke(location: Location, nmeaAltitude: Float?): Pair<Location, Float?> =
        location to nmeaAltitude
}

/** Keeps each combined result and its fix on the provider as they pass. */
internal class PressureMapper(
    private val provider: LocationProvider
) : suspend (Pair<Location, Float?>) -> Unit {
    override suspend fun invoke(result: Pair<Location, Float?>) {
        provider.lastResult = result
        provider.lastLocation = result.first
    }
}

/** Waits until a location permission is granted, then lets the update requests through. */
internal class ProviderStartup(
    private val provider: LocationProvider
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = provider.context
        while (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            delay(1000L)
        }
        TrueEmitter(provider).invoke(scope)
    }
}

/** Asks again for updates with the current listener and request. */
internal class WaitBlock(
    private val provider: LocationProvider
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val listener = provider.listener ?: return
        provider.fusedClient.removeLocationUpdates(listener)
        provider.requestUpdates(listener, ResultSelector.ERROR_HANDLER)
    }
}

/** Resumes the waiting update request once the permission state turns true. */
internal class PermissionWaiter(
    private val continuation: Continuation<Any>,
    private val kind: Int
) : FlowCollector<Boolean> {
    private var resumed = false

    override suspend fun emit(value: Boolean) {
        if (value && !resumed) {
            resumed = true
            continuation.resume(Unit)
        }
    }
}
