/*
 * Combines fused-provider location fixes with NMEA sentences from LocationManager into
 * locationFlow, alongside a permissionState flag that starts false. Construction launches
 * ProviderStartup on scope. requestUpdates suspends while LocationFlowCollector collects
 * permissionState, and only after it resumes does it register fused updates on the main looper.
 * parseAltitude reads the altitude from a GGA sentence.
 */
package app.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.logging.Logger
import app.sensors.SensorRepository as NmeaParser
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dev.shreyaspatil.permissionFlow.PermissionFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class LocationProvider(
    val context: Context,
    private val nmeaParser: NmeaParser,
    dispatcher: CoroutineDispatcher
) {

    var lastLocation: Location? = null

    var lastResult: Pair<*, *>? = null

    var listener: LocationUpdateCallback? = null

    val permissionFlow: PermissionFlow = PermissionFlow.getInstance()

    /**
     * SupervisorJob keeps one failing child from cancelling the others, and the empty handler
     * swallows their uncaught exceptions.
     */
    val scope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    private val backgroundScope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    val locationManager: LocationManager = context.getSystemService("location") as LocationManager

    /**
     * Balanced-power request with a nominal interval of 3,600,000 ms (one hour), though fixes may
     * arrive as often as every 600,000 ms (ten minutes).
     */
    var locationRequest: LocationRequest =
        LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 3600000L)
            .setMinUpdateIntervalMillis(600000L)
            .build()

    /**
     * TrueEmitter sets this to true; LocationFlowCollector collects it while requestUpdates is
     * suspended.
     */
    val permissionState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // Runs before locationFlow is assigned, because initializers execute in declaration order.
        scope.launch(block = ProviderStartup(this))
    }

    /**
     * combine emits only after every source has produced a value, so the leading null lets fixes
     * through before any altitude arrives. The NMEA flow drops a pair whose Long equals the
     * previous one, and the shared fused flow runs only while it has subscribers.
     */
    val locationFlow: Flow<*> = combine(
        callbackFlow(LocationCallbackProducer(this)).shareIn(
            scope,
            SharingStarted.WhileSubscribed()
        ),
        callbackFlow(NmeaStartContinuation(this))
            .distinctUntilChangedBy(ResultSelector.LONG_VALUE)
            .map(AltitudeMapper(this))
            .onStart(NullEmitter<Float>()),
        DisplayUnit(0)
    ).onEach(PressureMapper(this))

    suspend fun requestUpdates(listener: LocationUpdateCallback, onError: (Exception) -> Any?) {
        Logger.log(LocationProvider::class.java.name, "start locaiton44 updated with " + locationRequest.priority)

        // Resumed only through the continuation handed to LocationFlowCollector; no fused updates
        // are requested before then.
        suspendCoroutine<Any> { continuation ->
            scope.launch(block = LocationFlowCollector(this, continuation))
        }
        Logger.log(this.javaClass.name, "start locaiton updated 444")
        // This is the parameter listener, which shadows the field; failures are passed to onError.
        fusedClient.requestLocationUpdates(locationRequest, listener, Looper.getMainLooper())
            .addOnFailureListener { onError(it) }
    }

    /**
     * Returns null unless the sentence starts with $GPGGA, has at least ten fields and a numeric
     * field 9. For example, $GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,... gives 545.4.
     * A non-numeric field throws inside the try and also yields null.
     */
    fun parseAltitude(nmea: String): Float? {
        var gpgga: Float? = null
        nmeaParser.parse(nmea)
        val latlng = nmeaParser.position

        Logger.log("nmeaupdatess", "NMEA PARSER data ${latlng.first} ${latlng.second}")

        var strats = nmea.startsWith("$");
        if (strats) {
            val nmeaSplits = nmea.split(",");
            val sentenceId = nmeaSplits[0];
            if (nmeaSplits.isNotEmpty()) {
                if (sentenceId.startsWith("\$GPGGA")) {
                    // Field 9 of a GGA sentence holds the altitude
                    if (nmeaSplits.count() >= 10 && nmeaSplits[9].isNotEmpty()) {
                        try {
                            Logger.log("nmeaupdatess", "got nmea from nmea gpgga " + (nmeaSplits[9].toDouble()).toFloat())
                            gpgga = (nmeaSplits[9].toDouble()).toFloat();
                        } catch (e: Exception) {
                        }
                    }

                }
            }
        }
        return gpgga
    }
}
