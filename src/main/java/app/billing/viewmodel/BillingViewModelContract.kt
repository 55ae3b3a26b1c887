package app.billing.viewmodel

import ads.billing.BillingListener
import model.MSubscriptionBundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import viewmodel.BillingUiState

/**
 * The subscription screen's view model as its view sees it. [isLoading] true selects the monthly
 * plan, false the annual one. It listens to the billing manager: each report of the owned
 * subscriptions is a finished purchase.
 */
interface BillingViewModelContract : BillingListener {
    val isLoading: MutableStateFlow<Boolean>
    val productFlow: StateFlow<MSubscriptionBundle?>
    val uiState: StateFlow<BillingUiState>
    val eventFlow: StateFlow<Throwable?>

    fun onPurchaseFinished()
    fun hideLoading()
    fun showLoading()
    fun openSubscriptionManagement()
    fun reloadProducts()
    fun restorePurchases()

    override fun onBillingReady() = onPurchaseFinished()
}
