package app.sensors

import app.gnss.GnssInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Keeps the receiver status, built from the shared [SensorSource]. */
class SensorLocalDataSource(
    val source: SensorSource,
    dispatcher: CoroutineDispatcher
) {
    val scope = CoroutineScope(dispatcher + SupervisorJob())

    /** Null until the first update. */
    var state: GnssInfo? = null
}
