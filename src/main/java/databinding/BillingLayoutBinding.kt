// Written in place of the data-binding class that the build generated from layout billing_layout.xml: it finds the views and shows the view model's state in them.
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.billing.lib.android.R
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import java.text.NumberFormat
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import model.MSubscription
import viewmodel.BillingUiState
import viewmodel.BillingViewModel

/**
 * Holds the billing layout's views, each found by id once when the binding is built;
 * requireViewById throws if the inflated layout lacks any of them, so a missing id fails at
 * construction rather than later.
 */
class BillingLayoutBinding private constructor(val root: View) {
    val fragmentContainer: View = root.requireViewById<View>(R.id.fragmentContainer)
    val monthlyContainer: View = root.requireViewById<View>(R.id.monthlyContainer)
    val annualContainer: View = root.requireViewById<View>(R.id.annualContainer)
    val monthlyPrice: TextView = root.requireViewById<TextView>(R.id.monthlyPrice)
    val annualPrice: TextView = root.requireViewById<TextView>(R.id.annualPrice)
    val annualPriceMonthly: TextView = root.requireViewById<TextView>(R.id.annualPriceMonthly)
    val annualSaving: TextView = root.requireViewById<TextView>(R.id.annualSaving)
    val purchaseButton: TextView = root.requireViewById<TextView>(R.id.purchaseButton)
    val resolveButton: View = root.requireViewById<View>(R.id.resolveButton)
    val restoreButton: View = root.requireViewById<View>(R.id.restoreButton)
    val formattedCancelText: TextView = root.requireViewById<TextView>(R.id.formattedCancelText)
    val billingLegalTextView: TextView = root.requireViewById<TextView>(R.id.billingLegalTextView)

    /**
     * Setting this or lifecycleOwner calls bind, so the two can be assigned in either order;
     * collection starts with the assignment that completes the pair.
     */
    var billingState: BillingViewModel? = null
        set(value) {
            field = value
            bind()
        }

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bind()
        }

    /** Once both are set, shows the state while the owner is started. */
    private fun bind() {
        val state = billingState ?: return
        val owner = lifecycleOwner ?: return
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the owner falls below STARTED and
            // launches them again on each restart, so the views catch up with the latest state
            // after returning.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { state.uiState.collect(::show) }
                // The resolve button is shown while the latest event is non-null and hidden when a
                // null arrives.
                launch { state.eventFlow.collect { resolveButton.isVisible = it != null } }
            }
        }
    }

    /**
     * Marks the selected plan, fills the price and saving texts, and picks the purchase label from
     * the selected plan's state; a missing bundle shows dashes or empty text.
     */
    private fun show(ui: BillingUiState) {
        val context = root.context
        monthlyContainer.isSelected = ui.monthlySelected
        annualContainer.isSelected = !ui.monthlySelected
        val bundle = ui.bundle
        monthlyPrice.text = bundle?.monthly?.let { context.getString(R.string.perMonth, price(it, it.price)) } ?: "-"
        annualPrice.text = bundle?.annual?.let { price(it, it.price) } ?: "-"
        annualPriceMonthly.text = bundle?.annual?.let {
            context.getString(R.string.perMonth, price(it, it.priceMonthly)) + ", " + context.getString(R.string.billedAnnually)
        } ?: ""
        annualSaving.text = bundle?.let {
            // Saving percent from the two per-month prices: annual at 2.50 a month against monthly
            // at 5.00 gives (1 - 2.5 / 5.0) * 100 = 50.
            context.getString(R.string.savePrice, ((1.0 - it.annual.priceMonthly / it.monthly.priceMonthly) * 100).roundToInt())
        } ?: ""
        val selected = bundle?.let { if (ui.monthlySelected) it.monthly else it.annual }
        // Without a bundle there is nothing to buy, so the button is disabled and falls through to
        // the subscribe label.
        purchaseButton.isEnabled = selected != null
        purchaseButton.text = context.getString(
            when (selected?.state) {
                MSubscriptionState.Purchased -> R.string.manageSubscription
                MSubscriptionState.ChangePlanAvailable -> R.string.changePlan
                MSubscriptionState.FreeTrialAvailable -> R.string.startFreeTrial
                else -> R.string.subscribe
            }
        )
    }

    /**
     * Formats amount in the device locale's currency style, but in the subscription's own
     * currency.
     */
    private fun price(subscription: MSubscription, amount: Double): String =
        NumberFormat.getCurrencyInstance().apply { currency = subscription.currency }.format(amount)

    companion object {
        // Inflates billing_layout into container, attaching it only when attachToParent is true,
        // and wraps the result so its views are found.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            BillingLayoutBinding(inflater.inflate(R.layout.billing_layout, container, attachToParent))
    }
}
