/*
 * Binds a ScreenViewModel's flows to the view: header, body and action values become error,
 * success and info dialogs, dialog intents start activities, and the busy flag shows or hides a
 * loading dialog. Each flow is collected only while the view lifecycle is started. onStart and
 * onStop mirror the started state into startedState.
 */
package app.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.dialog.showMessageDialog
import app.util.getContextString
import app.util.startActivitySafely
import com.quanoria.android.apps.base.ui.lib.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class ViewModelScreenFragment<T : ScreenViewModel> : BaseScreenFragment() {
    abstract val viewModel: T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            header.collectWhileStarted(::showError)
            body.collectWhileStarted(::showSuccess)
            action.collectWhileStarted(::showInfo)
            dialog.collectWhileStarted(::show)
            toggleState.collectWhileStarted(::showLoading)
        }
        onRestoreState(savedInstanceState)
        // onInitialize is skipped while delayConfig.count is above zero, and it only runs after
        // the collectors and onRestoreState.
        if (viewModel.delayConfig.count > 0) return
        viewModel.onInitialize()
    }

    open fun onRestoreState(savedInstanceState: Bundle?) {
    }

    final override fun onStart() {
        super.onStart()
        viewModel.startedState.value = true
    }

    final override fun onStop() {
        super.onStop()
        viewModel.startedState.value = false
    }

    final override fun onDestroyView() {
        // runCatching swallows any exception from releaseResources, so super.onDestroyView always
        // runs.
        runCatching { releaseResources() }
        super.onDestroyView()
    }

    open fun releaseResources() {}

    private fun showSuccess(description: String) {
        showMessageDialog("SuccessMessage", getContextString(R.string.success), description)
    }

    /** The view model's error event: a message with its cause. */
    private fun showError(error: Any?) {
        // The cause half is discarded, and only the message's toString reaches the dialog.
        val (message, _) = error as Pair<*, *>
        showMessageDialog("ErrorMessage", getContextString(R.string.failure), message.toString())
    }

    /** The view model's busy flag: a loading dialog while it is true. */
    private fun showLoading(loading: Boolean) {
        // True shows a dialog tagged "Loader". False looks up that tag in parentFragmentManager
        // and dismisses the fragment only if it is a BaseDialogFragment.
        if (loading) showMessageDialog("Loader", getContextString(R.string.loading), "${getContextString(R.string.loading)}...")
        else (parentFragmentManager.findFragmentByTag("Loader") as? app.dialog.BaseDialogFragment)?.dismissSafely()
    }

    private fun showInfo(description: String) {
        showMessageDialog("InfoMessage", getContextString(R.string.infoRaw), description)
    }

    private fun show(intent: Intent) {
        activity?.startActivitySafely(intent)
    }

    /**
     * Scoped to viewLifecycleOwner, so collection ends when the view is destroyed. whenStarted
     * pauses it below STARTED, and collectLatest cancels an unfinished collector call when a newer
     * value arrives.
     */
    fun <T> Flow<T>.collectWhileStarted(collector: suspend (T) -> Unit) {
        this@ViewModelScreenFragment.viewLifecycleOwner.run {
            lifecycleScope.launch {
                this@ViewModelScreenFragment.viewLifecycleOwner.whenStarted {
                    this@collectWhileStarted.collectLatest(collector)
                }
            }
        }
    }
}
