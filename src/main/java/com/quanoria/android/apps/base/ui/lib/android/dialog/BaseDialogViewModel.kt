/*
 * Base for dialogs driven by a view model. Once the dialog is ready, it sends each of the view
 * model's event flows to a UI action. It also passes the dialog's start and stop on to the view
 * model as onResume and onStop. Every flow is collected only while the dialog is at least started,
 * so UI actions never run on a stopped dialog.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils
import com.quanoria.android.barometer.altimeter.R
import dialogs.showSimpleDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseDialogViewModel<T : BaseViewModel> : BaseDialog() {
    /**
     * Final so subclasses cannot skip this wiring. Each call launches one new collector per flow.
     */
    final override fun onDialogReady(dialog: Dialog) {
        viewModel.uiEventState.mCollectLatest { (ui, tag) ->
            FragmentUtils.logError(this, ui, tag)
        }
        viewModel.dataEventState.mCollectLatest {
            showSimpleDialog(
                this, "SuccessMessage", FragmentUtils.getString(this, R.string.success), it
            )
        }
        viewModel.loaderEventState.mCollectLatest {
            FragmentUtils.showMessage(this, it)
        }
        viewModel.loaderState.mCollectLatest { FragmentUtils.startActivity(this, it) }
        // A true value closes the dialog by sending a back press to the host activity. Nothing
        // happens if the dialog is detached, because activity is then null.
        viewModel.isLoading.mCollectLatest { if (it) activity?.onBackPressedDispatcher?.onBackPressed() }
        // With zero or fewer counted user interactions, the view model is told to pause as soon as
        // the flows are wired.
        if (viewModel.loaderDelayer.userInteractionsCount <= 0) viewModel.onPause()
    }

    // Collects only while the dialog is at least started; a new value cancels the previous handler.
    fun <V> Flow<V>.mCollectLatest(collector: suspend (value: V) -> Unit) {
        lifecycleScope.launch {
            // Collection stops when the lifecycle drops below STARTED and restarts from scratch
            // each time it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@mCollectLatest.collectLatest(collector)
            }
        }
    }

    abstract val viewModel: BaseViewModel

    /**
     * Pairs with onStop so the view model's resumed span matches the window in which the
     * collectors run.
     */
    final override fun onStart() {
        super.onStart()
        viewModel.onResume()
    }

    final override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    private var destroyed = false

    final override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }
}
