package com.quanoria.android.apps.base.ui.lib.android.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils
import com.quanoria.android.barometer.altimeter.R
import dialogs.DialogHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Base fragment with view model
 */
abstract class BaseFragmentViewModel<T : BaseViewModel> : BaseFragment() {

    /**
     * Get view model
     *
     * @return view model
     */
    abstract fun getViewModel(): T

    /**
     * Collect latest values of the flow while the view is at least started
     *
     * @param action action
     * @param flow flow
     */
    fun <V> collectFlow(action: suspend (V) -> Unit, flow: Flow<V>) {
        // viewLifecycleOwner throws outside the view's lifetime, so call this only between
        // onCreateView and onDestroyView.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from scratch on each
            // return, so the action can see the same values again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new value cancels an action still suspended on the previous one.
                flow.collectLatest(action)
            }
        }
    }

    final override fun onStart() {
        super.onStart()
        getViewModel().let {
            it.onStart()
        }
    }

    final override fun onStop() {
        super.onStop()
        getViewModel().let {
            it.onStop()
        }
    }

    final override fun onDestroyView() {
        // Failures in cleanup are swallowed so super.onDestroyView always runs; cleanup runs while
        // the view still exists.
        kotlin.runCatching { cleanup() }
        super.onDestroyView()
    }

    /**
     * Called on the moment when view already created
     *
     * @param view view
     * @param savedInstanceState saved instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments go in first, never null, then collectors start, and state is restored before
        // requestData so the request sees it.
        getViewModel().apply {

            // Pass arguments
            setupArguments(this@BaseFragmentViewModel.arguments ?: bundleOf())

            // Process flows
            collectFlow({
                FragmentUtils.showError(this@BaseFragmentViewModel, it.first, it.second)
            }, uiEventState)
            collectFlow({
                DialogHelper.showSimpleDialog(
                    this@BaseFragmentViewModel,
                    "SuccessMessage",
                    FragmentUtils.getString(this@BaseFragmentViewModel, R.string.success),
                    it
                )
            }, dataEventState)
            collectFlow({
                FragmentUtils.showMessage(this@BaseFragmentViewModel, it)
            }, loaderEventState)
            collectFlow({
                FragmentUtils.startActivity(this@BaseFragmentViewModel, it)
            }, loaderState)
            collectFlow({ isLoading ->
                if (isLoading) {
                    // Does nothing when the fragment is not attached to an activity.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }, isLoading)

            // Restore instance state
            this@BaseFragmentViewModel.onRestoreInstanceState(savedInstanceState)

            // Request data
            if (loaderDelayer.count <= 0) {
                requestData()
            }
        }
    }

    /**
     * Callback for restore saved state information
     *
     * @param savedInstanceState saved instance state
     */
    open fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    }

    /**
     * Cleanup resources etc
     */
    open fun cleanup() {
    }
}
