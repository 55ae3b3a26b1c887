/*
 * Shows the billing feature list: the layout is inflated through data binding, a
 * BillingFeatureViewModelImpl is attached to the binding, and the RecyclerView adapter is refilled
 * from that view model's items flow. The binding exists only from onCreateView until cleanup, so
 * binding and viewModel throw if read outside that window.
 */
package com.quanoria.android.apps.billing.lib.android.ui.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragmentViewModel
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel
import databinding.FragmentBillingFeatureBinding
import feature.BillingFeatureAdapter
import feature.BillingFeatureViewModel
import page.BillingFeaturePageSpec
import page.PageSpec

class BillingFeatureFragment : BaseFragmentViewModel<BillingFeatureViewModel>() {
    private var bindingOrNull: FragmentBillingFeatureBinding? = null
    /**
     * Throws IllegalArgumentException when read before onCreateView or after cleanup.
     */
    val binding: FragmentBillingFeatureBinding
        get() = requireNotNull(bindingOrNull)
    private val adapter = BillingFeatureAdapter()
    override val pageSpec: PageSpec
        get() = BillingFeaturePageSpec

    override val viewModel: BaseViewModel
        get() = requireNotNull(binding.viewModel)

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        bindingOrNull = FragmentBillingFeatureBinding.inflate(
            inflater, group, false
        ).apply {
            // Scoped to the fragment, so this instance outlives a recreated view while the binding
            // does not.
            viewModel = ViewModelProvider(this@BillingFeatureFragment)[BillingFeatureViewModelImpl::class.java]
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            setHasFixedSize(false)
            layoutManager = run { LinearLayoutManager(context) }
            adapter = this@BillingFeatureFragment.adapter
        }
        // Each emission copies the list and redraws every row, since no diffing is done.
        collectFlow(requireNotNull(binding.viewModel).items) {
            adapter.items = it.toList()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Dropping the binding stops the fragment from holding views that are gone; later binding
     * reads throw.
     */
    override fun cleanup() {
        bindingOrNull = null
    }
}
