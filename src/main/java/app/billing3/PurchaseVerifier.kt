/*
 * Reports whether a product was bought by reading a boolean flag keyed by its product id from one
 * shared store; a missing flag counts as not purchased.
 */
package app.billing3

import app.ads.internal.booleanPrefKey
import app.barometer.ui.ClientFactory
import app.datastore.internal.PrefKey
import app.datastore.internal.PrefsStore

class PurchaseVerifier {

    fun isPurchased(productId: String) =
        (lazyClient.value as PrefsStore).snapshot().get(booleanPrefKey(productId)) ?: false

    companion object{
        /**
         * Created on first use and shared by every instance.
         */
        private val lazyClient = lazy { ClientFactory.createServiceConnection() }
        val lastSourceKey = PrefKey<String?>("lastSourceName")

        /** The store of the purchase state. */
        val dataStore get() = lazyClient.value as PrefsStore
    }
}
