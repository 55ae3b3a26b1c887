package app.barometer.ui

import app.ads2.AdsManager
import app.datastore.DataStoreRegistry
import app.datastore.internal.PrefsStore

/**
 * The billing library's preference store, where the owned state of each product is kept. Opened
 * once, so the billing manager writes to the store that PurchaseVerifier reads.
 */
internal object ClientFactory {
    private val store by lazy { DataStoreRegistry.getOrCreateStore(AdsManager.getAppContext(), "halo_billing_lib") }

    fun createServiceConnection(): PrefsStore = store
}
