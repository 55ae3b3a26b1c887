/*
 * Holds the location streams for the device source. It builds a repository scope from the given
 * dispatcher, derives a location flow from the source mode and shares it, and starts collecting
 * TCP frames through two RepositoryFlow stages into a ResponseProcessor. getLastLocation and
 * refreshLocation act directly on the shared location provider.
 */
package app.location

import app.sensorclient.SensorClient as BluetoothSource
import app.prediction.StageCallback as ContextHandler
import app.flows.RepositoryFlow
import app.gnss.GnssInfo
import app.sensors.SensorLocalDataSource as NmeaParser
import app.model.LocationData
import app.model.LocationSourceMode
import app.network.ConnectionManager
import app.util.toLocationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class LocationRepository(
    val sharedLocationManager: LocationProvider,
    bluetoothSource: BluetoothSource,
    val nmeaParser: NmeaParser,
    tcpClient: ConnectionManager,
    dispatcher: ac.v_2
) {
    /**
     * Time of the last location let through by LogThrottleCollector. It starts at 0, so the first
     * location always passes.
     */
    var lastLogMillis: Long = 0L
    val sourceMode: LocationSourceMode
    /**
     * Starts as null. LogThrottleCollector of kind 0 emits the parser state here after each NMEA
     * sentence.
     */
    val statusFlow: MutableStateFlow<GnssInfo?>
    val locationFlow: Flow<Any?>

    init {
        val scope = dispatcher.plus(
            ac.B_2.e()
        )
        val repoScope = CoroutineScope(
            scope.plus(
                ContextHandler(
                    ac.w_2.a,
                    2
                )
            )
        )
        sourceMode = LocationSourceMode.Device
        val nmeaFlow = MutableStateFlow(sourceMode)
        statusFlow = MutableStateFlow(null)
        val data = dc.m_2.r(FlatMapMergeSuspend(this), nmeaFlow)
        // Upstream work runs on the IO dispatcher. Sharing replays the latest fix to new
        // subscribers and runs upstream only while someone collects.
        val combined = data.flowOn(Dispatchers.IO)
        // Shared, so that every collector sees each fix that passes the one-second throttle.
        locationFlow = dc.r_2(combined, LocationFlowHandler(2), 4).shareIn(repoScope, SharingStarted.WhileSubscribed(), 1)
        println("============ BLUETOOTH TEST ======== LOCATION REPOSITORY INIT")
        val frames = tcpClient.dataFlow
        // TCP frames pass through RepositoryFlow stages of kind 3 and then kind 4 before
        // ResponseProcessor handles them.
        val nmeaFrames = RepositoryFlow(3, frames, this)
        val tcpCollector = RepositoryFlow(4, nmeaFrames, this).flowOn(Dispatchers.IO)
        dc.m_2.v(
            dc.r_2(tcpCollector, ResponseProcessor(this), 3),
            repoScope,
            dc.g0_2.a(2)
        )
    }

    fun getLastLocation(): LocationData? {
        // The when lists only Device, so the result comes from the shared provider's last
        // location, converted, or null when it has none.
        return when (sourceMode) {
            LocationSourceMode.Device -> {
                val loc = sharedLocationManager.lastLocation
                if (loc != null) {
                    loc.toLocationData()
                } else {
                    null
                }
            }
        }
    }

    fun refreshLocation() {
        val locationManager = sharedLocationManager
        // Launches WaitBlock in the provider's own scope and returns without waiting for it to
        // finish.
        locationManager.scope.launch(block = WaitBlock(locationManager))
    }
}
