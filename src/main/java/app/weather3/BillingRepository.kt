package app.weather3

import app.billing.AdsPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The premium state the screens observe. Unknown until App sets it at start from the stored
 * purchases; updated when billing is ready.
 */
class BillingRepository {
    /** True once the billing library has reported the owned subscriptions (the DI starts it at false). */
    lateinit var billingReady: MutableStateFlow<Boolean>

    private val premium = MutableStateFlow<Boolean?>(null)

    /** Whether the user has premium; emits once known. */
    val billingStatus: Flow<Boolean> = premium.filterNotNull()

    /** Sets the start state: no premium when [adsEnabled]. */
    suspend fun clearPurchases(adsEnabled: Boolean) {
        premium.emit(!adsEnabled)
    }

    /** Billing is ready: premium when [forceRecheck] (already ad-free) or the stored purchases say so. */
    suspend fun hasEntitlement(forceRecheck: Boolean): Boolean {
        val entitled = forceRecheck || AdsPolicy.isPremium()
        premium.emit(entitled)
        billingReady.emit(true)
        return entitled
    }
}
