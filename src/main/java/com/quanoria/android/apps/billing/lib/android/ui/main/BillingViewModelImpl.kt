/*
 * Backs a subscription screen by loading the monthly and yearly offers through the shared billing
 * instance and deriving everything shown from them. loadOffers writes into purchaseState, which is
 * the single source for the subscription texts and showingFailureButton, while actionButtonText
 * also combines in the busy flag. onActionButtonClick either opens the Play subscription page for
 * an owned offer or starts a billing flow, and reports failures through uiEvents. register must
 * run before billing callbacks reach onPurchaseStateChanged, and unregister must be paired with
 * it, and every call here needs BillingCore.instance to be set.
 */
package com.quanoria.android.apps.billing.lib.android.ui.main

import analytics.Analytics

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import billing.Billing

import com.facebook.appevents.i_2
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils
import com.quanoria.android.apps.billing.lib.android.model.core.BillingCore
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import com.quanoria.android.barometer.altimeter.R
import com.google.android.gms.internal.ads.ig1

import contract.BillingViewModel

import events.logEvent

import kotlinx.coroutines.flow.MutableStateFlow

import offers.SubscriptionOffers

import pricing.PriceFormatter

import uimodel.SubscriptionUiModel

import viewmodel.BaseBillingViewModel

internal class BillingViewModelImpl : BaseBillingViewModel(), BillingViewModel {
    
    /**
     * Billing listener callback: it always reloads the offers, and each call made while billing
     * reports a subscription emits the thank-you message and logs PurchasedSubscription again.
     */
    override fun onPurchaseStateChanged() {
        launchWithLoader { loadOffers() }
        if (getBilling().isSubscribed()) {
            emitWithLoader(dataEvents, BaseViewModel.appContext().getString(R.string.thankYouForYourOrder))
            Analytics.instance.logEvent("PurchasedSubscription")
        }
    }
    
    /**
     * Adds this exact instance to the billing listener list, so unregister must remove the same
     * object or billing keeps holding this model.
     */
    override fun register() {
        getBilling().listeners.add(this)
    }
    
    override fun unregister() {
        getBilling().listeners.remove(this)
    }
    
    
    private val priceFormatter = PriceFormatter()
    /**
     * Null means nothing is loaded yet or a reload is running, a success holds the offers, and a
     * failure is what turns showingFailureButton on.
     */
    private val purchaseState = MutableStateFlow<Result<SubscriptionOffers>?>(null)
    
    override fun reloadData() {
        launchWithLoader { loadOffers() }
    }
    
    // true selects the monthly offer, false the yearly one
    override val busy = MutableStateFlow(false)
    /**
     * While the state is null or failed, all six texts show "-" and the offers field is null, so
     * the screen never reads stale prices during a reload.
     */
    override val subscription = FragmentUtils
        .mapState(viewModelScope, purchaseState) { r ->
            val result = r?.getOrNull()
            val none = "-"
            if (result == null) {
                SubscriptionUiModel(none, none, none, none, none, none, null)
            } else {
                val monthState = result.monthly
                val monthPrice = priceFormatter.formatPrice(monthState)
                
                val yearState = result.yearly
                val yearPrice = priceFormatter.formatPrice(yearState)
                
                val discountedPrice = ig1.d(yearState.price, yearState.currency)
                
                val annuallyStr = priceFormatter
                    .context
                    .getString(R.string.billedAnnually)
                // Combines the ig1.d value built from the yearly price and currency with the
                // currency symbol and the billed-annually string.
                val yearPriceMonthlyText =
                    "${discountedPrice} ${yearState.currency.symbol} $annuallyStr"
                
                // The saving percentage compares per-month costs, for example a yearly
                // monthlyPrice of 5 against a monthly monthlyPrice of 10 gives (1 - 0.5) * 100 =
                // 50 before it is passed to i_2.Q.
                val saving = i_2.Q((1.0 - yearState.monthlyPrice / monthState.monthlyPrice) * 100.0)
                
                val savePriceText = priceFormatter
                    .context
                    .getString(R.string.savePrice, saving)
                val monthlyPrice = priceFormatter.buttonText(monthState.state, monthState.details)
                val yearlyPrice = priceFormatter.buttonText(yearState.state, yearState.details)
                SubscriptionUiModel(
                    monthPrice,
                    yearPrice,
                    yearPriceMonthlyText,
                    savePriceText,
                    monthlyPrice,
                    yearlyPrice,
                    result
                )
            }
        }
    
    /**
     * A true busy value picks the monthly button text and false picks the yearly one, the same
     * choice onActionButtonClick makes.
     */
    override val actionButtonText = FragmentUtils
        .combineState(viewModelScope, busy, subscription) { busy, subscription ->
            if (busy) subscription.monthlyButtonText else subscription.yearlyButtonText
        }
    
    /**
     * True only once a load has finished with a failure, so both loading (null) and success give
     * false.
     */
    override val showingFailureButton = FragmentUtils
        .mapState(viewModelScope, purchaseState) { r -> r?.isFailure == true }
    
    override fun stopProcessing() {
        busy.value = false
    }
    
    override fun startProcessing() {
        busy.value = true
    }
    
    override fun onActionButtonClick() {
        // Does nothing while offers are loading or after a failed load.
        val p = purchaseState.value?.getOrNull() ?: return
        val selected = if (busy.value) p.monthly else p.yearly
        val other = if (busy.value) p.yearly else p.monthly
        
        // An already purchased selection opens the Play subscription management page for its sku
        // and package instead of buying again, and stops quietly if there is no purchase record.
        if (selected.state == MSubscriptionState.Purchased) {
            
            val product = selected.productInfo.purchase ?: return
            val packageName = product.c.optString("packageName") ?: return
            
            val sku = selected.productInfo.productDetails.productId
            val link =
                "https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(link)
            emitWithLoader(loaderEvents, intent)
            
        } else {
            
            // an owned offer is handed over so the billing flow can replace it
            val old = if (other.state == MSubscriptionState.Purchased) other.productInfo else null
            val info = selected.productInfo
            
            // A failed billing flow is shown as an error message, while a successful one emits
            // nothing here.
            launchWithLoader {
                
                val result = getBilling().launchBillingFlow(
                    info.productDetails,
                    info.offerToken,
                    old
                )
                
                result.exceptionOrNull()?.let {
                    showError(
                        string = BaseViewModel.appContext().getString(R.string.failedToProcessYourRequest),
                        t = it
                    )
                }
                
            }
            
        }
        
    }
    
    /**
     * Sends the message paired with its throwable on uiEvents, so the screen gets both the text
     * and the cause.
     */
    private fun showError(string: String, t: Throwable) {
        emitWithLoader(uiEvents, string to t)
    }
    
    /**
     * Same reload as restoreClick, but it only reports failure and never confirms success.
     */
    override fun resolveButtonClick() {
        launchWithLoader {
            val result = loadOffers()
            result.exceptionOrNull()?.let {
                showError(
                    string = BaseViewModel.appContext().getString(R.string.failedToLoadProducts),
                    t = it
                )
            }
        }
    }
    
    override fun restoreClick() {
        launchWithLoader {
            val result = loadOffers()
            result.exceptionOrNull()?.let {
                showError(
                    string = BaseViewModel.appContext().getString(R.string.failedToLoadProducts),
                    t = it
                )
            }
            // Success and failure cannot both be true here, so a restore shows either the error or
            // the purchasesRestored message.
            if (result.isSuccess)
                emitWithLoader(dataEvents, BaseViewModel.appContext().getString(R.string.purchasesRestored))
        }
    }
    
    // Clears the shown offers, then loads and publishes them again.
    private suspend fun loadOffers(): Result<SubscriptionOffers> {
        // Setting null first makes the derived states fall back to placeholders and clears
        // showingFailureButton while the load runs.
        purchaseState.value = null
        val result = getBilling().loadOffers()
        purchaseState.value = result
        return result
    }
    
    private fun getBilling(): Billing {
        // Throws IllegalArgumentException when BillingCore.instance has not been set, so billing
        // must be initialised before this model is used.
        return requireNotNull(BillingCore.instance)
    }
    
}
