package wear

import com.google.android.gms.wearable.NodeClient

/** The app's link to its watches: the node client that lists the connected ones. */
class WearManager(val nodeClient: NodeClient) {
    companion object {
        @JvmField
        var instance: WearManager? = null
    }
}
