package app.network

import android.net.ConnectivityManager
import android.net.Network
import app.altimeter.ui.ConnectivityMonitor

/** Keeps the monitor's connected flag in step with the default network. */
class NetworkStateCallback(
    private val monitor: ConnectivityMonitor,
    private val kind: Int
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        monitor.connected.value = true
    }

    override fun onLost(network: Network) {
        monitor.connected.value = false
    }
}
