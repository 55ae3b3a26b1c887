/*
 * Zeroes the location request's interval and the values still tied to it, then watches the fine
 * and coarse location permission states. Each permission's state flow is taken from a shared
 * registry cache or created once. The combined updates are passed to a kind 1 RepositoryCollector
 * bound to the scope and provider.
 */
package app.location

import app.flows.RepositoryCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Suppress("UNUSED_VARIABLE")
class LocationPermissionCollector(
    val locationManager: LocationProvider
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = locationManager.locationRequest
        // Example: with b at 6000, a c of 1000 equals 6000 / 6 and is cleared, and an i of 6000 is
        // cleared as well.
        val interval = request.b
        // Values still derived from the old interval are reset together with it
        if (request.c == interval / 6L) {
            request.c = 0L
        }
        if (request.i == interval) {
            request.i = 0L
        }
        request.b = 0L

        val updatedRequest = locationManager.locationRequest
        updatedRequest.c = 0L

        val permissionManager = locationManager.permissionManager
        val keys = listOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        ).toTypedArray()
        val registry = permissionManager.b
        registry.o()
        // One cached state flow per distinct permission
        val stateFlows = keys.distinct().map { permission ->
            synchronized(registry) {
                @Suppress("UNCHECKED_CAST")
                val cache = registry.f as LinkedHashMap<String, Ab.a_2>
                // A permission already in the cache reuses its stored entry, so its state flow is
                // not built a second time.
                val entry = cache.getOrPut(permission) {
                    Ab.a_2((registry.b as PermissionWatcher).stateOf(permission))
                }
                entry.b
            }
        }

        val flows = stateFlows.toTypedArray<StateFlow<*>>()
        val copied = flows.copyOf()
        val updates = zb.c_2(
            A0.C_2(copied, 1),
            Ab.f_2(arrayOf<Flow<*>>(*copied), 0)
        )

        // Every combined permission update goes to this collector, which receives the scope and
        // the location provider.
        updates.collect(RepositoryCollector(1, scope, locationManager))
    }
}
