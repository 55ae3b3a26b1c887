/*
 * Holds a connected flag that starts false and, during construction, registers a
 * NetworkStateCallback for the default network, passing itself and 1.
 */
package app.altimeter.ui

import android.content.Context
import android.net.ConnectivityManager
import app.network.NetworkStateCallback
import kotlinx.coroutines.flow.MutableStateFlow

class ConnectivityMonitor(val context: Context) {

    /**
     * Starts false; this class never changes it, so it reads false until something else emits into
     * it.
     */
    val connected: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        connectivityManager.registerDefaultNetworkCallback(
            NetworkStateCallback(this, 1)
        )
    }
}
