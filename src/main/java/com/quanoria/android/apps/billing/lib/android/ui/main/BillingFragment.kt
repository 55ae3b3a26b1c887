/*
 * Shows the billing screen. onCreateView inflates the data-binding layout, attaches a
 * BillingViewModel from this fragment's own ViewModelStore, and keeps the binding in bindingOrNull
 * until releaseResources clears it. onRestoreState wires the click listeners and fills the cancel
 * and legal texts. On a fresh start only, it also asks billingRouter.updateCallback for a
 * destination and places that fragment class in the child container. onViewClicked matches the
 * view id, passes an event name to j_2.y with Analytics.get(), then calls one view-model method.
 */
package com.quanoria.android.apps.billing.lib.android.ui.main

import analytics.Analytics
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.lifecycle.LifecycleManager
import purchases.BillingManager as BillingRepository
import com.facebook.appevents.j_2
import com.quanoria.android.apps.billing.lib.android.R
import databinding.BillingLayoutBinding
import e2.*
import legal.LegalTextProvider
import navigation.CustomFragmentKey as FragmentKey
import app.screen.Navigation
import com.quanoria.android.apps.base.ui.lib.android.fragment.OrientationMode as ScreenMode
import app.screen.ViewModelScreenFragment
import app.util.getContextString
import viewmodel.BillingViewModel as BillingState
import viewmodel.BillingViewModel

@Suppress("unused")
public class BillingFragment : ViewModelScreenFragment<BillingState>() {
    @JvmField
    val legalTextProvider = LegalTextProvider()

    @JvmField
    val billingRouter: BillingRepository =
        requireNotNull(BillingRepository.instance) { "Required value was null." }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutBinding = BillingLayoutBinding.inflate(inflater, container, false)
        // The view model is stored on the binding, and the viewModel getter reads it back from
        // there.
        layoutBinding.billingState = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[BillingViewModel::class.java]
        // Ties the binding's observation to the view's lifecycle rather than the fragment's, which
        // can outlive its view.
        layoutBinding.lifecycleOwner = viewLifecycleOwner
        bindingOrNull = layoutBinding
        return binding.root
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        binding.run {
            // The fragment itself is the listener for all five views, and onViewClicked has one
            // branch for each of these ids.
            resolveButton.setOnClickListener(this@BillingFragment)
            restoreButton.setOnClickListener(this@BillingFragment)
            monthlyContainer.setOnClickListener(this@BillingFragment)
            annualContainer.setOnClickListener(this@BillingFragment)
            purchaseButton.setOnClickListener(this@BillingFragment)
        }
        binding.formattedCancelText.text =
            "${getContextString(R.string.cancelSubscriptionAnyTimeLong)}\n${getContextString(R.string.cancelFreeTrialDesc)}"

        binding.billingLegalTextView.apply {
            val providedContext: Context = legalTextProvider.context
            // The format string gets two anchor tags; Html.fromHtml turns them into link spans,
            // and LinkMovementMethod makes those spans respond to taps.
            val formattedLegalText = providedContext.getString(
                R.string.aAndB,
                "<a href=\"https://vendor.example/legal/terms/barometer.html\">${providedContext.getString(R.string.termsOfUse)}</a>",
                "<a href=\"https://vendor.example/legal/privacy/barometer\">${providedContext.getString(R.string.privacyPolicy)}</a>"
            )
            val legalText: Spanned =
                Html.fromHtml(formattedLegalText, Html.FROM_HTML_MODE_LEGACY, null, null)

            text = legalText
            movementMethod = LinkMovementMethod.getInstance()
            setLinksClickable(true)
        }
        // Listeners and texts above are set on every call, but the child fragment is added only
        // when there is no saved state.
        if (savedInstanceState != null)
            return
        val destination = billingRouter.updateCallback
            .invoke(requireNotNull(LifecycleManager.instance) { "Required value was null." }.getLocalizedContext())
        // Only a FragmentKey destination is handled; any other result throws
        // NoWhenBranchMatchedException, which is not caught here.
        val activeFragment = when (destination) {
            is FragmentKey -> destination.fragmentClass
            else -> throw NoWhenBranchMatchedException()
        }
        a_2(childFragmentManager).apply {
            // The child fragment gets an empty Bundle as arguments.
            i(R.id.fragmentContainer, activeFragment.java, Bundle(0))
            e()
        }
    }

    @JvmField
    var bindingOrNull: BillingLayoutBinding? = null

    val binding: BillingLayoutBinding
        get() = requireNotNull(bindingOrNull) { "Required value was null." }

    override fun releaseResources() {
        bindingOrNull = null
    }

    override val viewModel: BillingState
        get() = requireNotNull(binding.billingState) { "Required value was null." }

    override fun getNavigation(): Navigation =
        Navigation("BillingView", ScreenMode.SmallScreenPortrait, 2)

    override fun onViewClicked(viewId: Int) {
        when (viewId) {
            R.id.resolveButton -> {
                // Each branch passes its event name first, then calls the view model; an id not
                // listed here does nothing.
                j_2.y(Analytics.get(), "BillingResolveButtonClick")
                viewModel.reloadProducts()
            }

            R.id.restoreButton -> {
                j_2.y(Analytics.get(), "RestorePurchasesClick")
                viewModel.restorePurchases()
            }

            R.id.monthlyContainer -> {
                j_2.y(Analytics.get(), "MonthlyPlanClick")
                viewModel.showLoading()
            }

            R.id.annualContainer -> {
                j_2.y(Analytics.get(), "AnnualPlanClick")
                viewModel.hideLoading()
            }

            R.id.purchaseButton -> {
                j_2.y(Analytics.get(), "PurchaseClick")
                viewModel.openSubscriptionManagement()
            }
        }
    }
}
