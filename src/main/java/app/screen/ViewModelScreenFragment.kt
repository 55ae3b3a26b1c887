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
    abstract fun getViewModel(): T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors are tied to the view lifecycle, so each recreated view subscribes again.
        getViewModel().apply {
            header.collectWhileStarted(::AppInfo)
            body.collectWhileStarted(::showSuccess)
            action.collectWhileStarted(::showInfo)
            dialog.collectWhileStarted(::show)
            loadingFlow.collectWhileStarted(::AutosaveNotification)
        }
        onRestoreState(savedInstanceState)
        // onInitialize is skipped while delayConfig.count is above zero. Otherwise it runs on
        // every view creation, including after rotation.
        if (getViewModel().delayConfig.count > 0) return
        getViewModel().onInitialize()
    }

    open fun onRestoreState(savedInstanceState: Bundle?) {
    }

    final override fun onStart() {
        super.onStart()
        // startedState follows the fragment's started state for the view model.
        getViewModel().startedState.value = true
    }

    final override fun onStop() {
        super.onStop()
        getViewModel().startedState.value = false
    }

    final override fun onDestroyView() {
        // A failure in releaseResources is swallowed so super.onDestroyView always runs and
        // releases the orientation lock.
        runCatching { releaseResources() }
        super.onDestroyView()
    }

    open fun releaseResources() {}

    private fun showSuccess(description: String) {
        showMessageDialog("SuccessMessage", getContextString(R.string.success), description)
    }

    private fun showInfo(description: String) {
        showMessageDialog("InfoMessage", getContextString(R.string.infoRaw), description)
    }

    private fun show(intent: Intent) {
        activity?.startActivitySafely(intent)
    }

    /**
     * Collects only while the view is at least started. collectLatest cancels a collector still
     * running when a newer value arrives.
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
