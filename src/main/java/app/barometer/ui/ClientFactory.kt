package app.barometer.ui

import app.ads2.AdsManager
import app.datastore.DataStoreRegistry
import app.datastore.internal.PrefsStore

/** Opens the billing library's preference store, where the owned state of each product is kept. */
internal object ClientFactory {
    fun createServiceConnection(): PrefsStore =
        DataStoreRegistry.getOrCreateStore(AdsManager.getAppContext(), "halo_billing_lib")
}
