/*
 * Loads a bundle of annual and monthly subscription plans from the shared BillingManager and
 * exposes it as flows for a screen. Each load clears productsState, then stores the new Result and
 * tracks which period is purchased. productFlow and eventFlow split that Result into its bundle
 * and its error, and uiState pairs the bundle with isLoading. Purchase callbacks, reloads and
 * restores rerun the load. The instance adds itself to the manager's listeners on construction and
 * removes itself on clear.
 */
package viewmodel

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import purchases.BillingManager
import purchases.BillingManager as BillingRepository
import app.billing.helper.PurchaseHelper
import app.billing.model.BillingException
import model.MSubscriptionBundle as SubscriptionBundle
import app.billing.model.SubscriptionPeriod
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState as SubscriptionState
import app.billing.viewmodel.BillingViewModelContract
import app.billing3.PurchaseVerifier
import app.context.ContextHolder
import app.datastore.SourceEdit
import app.flow.mapState
import app.screen.ScreenViewModel
import app.tracking.PurchaseTracker
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.facebook.appevents.j_2
import com.quanoria.android.apps.billing.lib.android.R
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * ViewModel for managing subscription products via BillingRepository.
 */
class BillingViewModel(stateHandle: SavedStateHandle) : ScreenViewModel(), BillingViewModelContract {

  private val productSource = PurchaseVerifier()

  private val purchaseHelper: PurchaseHelper = PurchaseHelper()

  /**
   * Construction throws IllegalArgumentException when the saved state has no sourceName.
   */
  private val sourceName = MutableStateFlow(
    requireNotNull(stateHandle.get<String>("sourceName")) { "Update library to version which supports sourceName" }
  )

  /**
   * Reads BillingManager.instance on every access and throws if it is null.
   */
  private val billingManager: BillingRepository
    get() = requireNotNull(BillingManager.instance)

  private val productsState: MutableStateFlow<Result<SubscriptionBundle>?> =
    MutableStateFlow(null)

  override val isLoading: MutableStateFlow<Boolean> =
    MutableStateFlow(false)

  /**
   * Null while a load is running, or when the last load failed.
   */
  override val productFlow: StateFlow<SubscriptionBundle?> = mapState(viewModelScope, productsState) { it?.getOrNull() }

  /**
   * Eager sharing keeps uiState.value current even with no collectors, starting from the current
   * loading flag and bundle.
   */
  override val uiState: StateFlow<BillingUiState> =
    combine(isLoading, productFlow, ::BillingUiState)
      .stateIn(viewModelScope, SharingStarted.Eagerly, BillingUiState(isLoading.value, productFlow.value))

  private val eventEvent: StateFlow<Throwable?> = mapState(viewModelScope, productsState) { it?.exceptionOrNull() }
  override val eventFlow: StateFlow<Throwable?> get() = eventEvent

  private suspend fun loadProducts(): Result<SubscriptionBundle> {
    // Clearing first makes both productFlow and eventFlow null during the load, so no stale bundle
    // or error remains visible.
    productsState.update { null }
    val result = billingManager.selectOfferPair()
    result.onSuccess { bundle ->
      PurchaseTracker.track(
        when {
          // Annual is checked first, so when both plans are purchased Annual is tracked; null is
          // tracked when neither is.
          bundle.annual.state == SubscriptionState.Purchased -> SubscriptionPeriod.Annual
          bundle.monthly.state == SubscriptionState.Purchased -> SubscriptionPeriod.Monthly
          else -> null
        }
      )
    }
    productsState.update { result }
    return result
  }

  private fun reportError(e: Throwable) {
    var error: Throwable = e
    when {
      // Only BILLING_UNAVAILABLE gets the Play Store update message; every other error goes to the
      // header together with the throwable.
      error is BillingException && error.code == BillingResponseCode.BILLING_UNAVAILABLE ->
        actionState.emitTo(ContextHolder.get().getString(R.string.updatePlayStoreInfo))
      else -> headerState.emitTo(ContextHolder.get().getString(R.string.failedToLoadProducts) to error)
    }
  }

  override fun onPurchaseFinished() {
    runInScope {
      loadProducts()
    }
    // Only when an active purchase exists: thank the user, send "Purchase_" plus sourceName (e.g.
    // "Purchase_settings"), and save the source name.
    if (billingManager.hasActivePurchase()) {
      bodyState.emitTo(ContextHolder.get().getString(R.string.thankYouForYourOrder))
      j_2.y(PurchaseTracker.logger, "Purchase_" + sourceName.value)
      PurchaseVerifier.dataStore.edit(SourceEdit(sourceName.value))
    }
  }

  override fun onInitialize() { runInScope { loadProducts() } }

  override fun hideLoading() { isLoading.update { false } }

  override fun showLoading() { isLoading.update { true } }

  override fun openSubscriptionManagement() {
    // Does nothing before any bundle has loaded, or after a failed load.
    productsState.value?.getOrNull()?.let {  bundle ->
      val product = if (isLoading.value) bundle.monthly else bundle.annual
      // The other plan, passed along when it is the one already purchased
      val activeSubscriptionOrNull = if (isLoading.value) bundle.annual else bundle.monthly
      // A purchased plan opens its Play Store subscription page instead; nothing happens when the
      // purchase or its package name is null.
      if (product.state == SubscriptionState.Purchased) {
        product.source.purchase?.packageName?.let { packageName ->
          Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("https://play.google.com/store/account/subscriptions?sku=${product.source.productDetails.productId}&package=$packageName")
          }.let { dialogState.emitTo(it) }
        }
      } else {
        // The other plan's source is passed only when that plan is purchased, otherwise null.
        val activeSubscription = activeSubscriptionOrNull.takeIf { it.state == SubscriptionState.Purchased }?.source
        runInScope {
          billingManager.launchPurchaseFlow(product.source.productDetails, product.source.offerDetails, activeSubscription).onFailure {
            reportError(it)
          }
        }

      }
    }
  }

  /**
   * Unlike onInitialize, a failed reload is also reported as a message; in both cases the error
   * reaches eventFlow.
   */
  override fun reloadProducts() { runInScope { loadProducts().onFailure(::reportError) } }

  override fun restorePurchases() {
    runInScope {
      // Waits two seconds before reloading; success shows a restored message, failure goes to
      // reportError.
      delay(2.seconds)
      loadProducts().onSuccess {
        bodyState.emitTo(ContextHolder.get().getString(R.string.purchasesRestored))
      }.onFailure(::reportError)
    }
  }

  override fun onCleared() {
    // Pairs with the registration in init.
    billingManager.listeners.remove(this)
  }

  init {
    billingManager.listeners.add(this)
  }
}
