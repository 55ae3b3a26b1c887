/*
 * Lifecycle callback that calls RegistryProvider.onResume on ON_RESUME and does nothing for any
 * other event.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.registry.RegistryProvider

class LifecycleResumeObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val mode: Int,
) : ((LifecycleOwner, androidx.lifecycle.Lifecycle.Event) -> Unit) {
    override fun invoke(owner: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The owner given to the constructor is passed here, not the owner that delivered
                // the event.
                RegistryProvider.onResume(lifecycleOwner)
            }
            else -> {
            }
        }
    }
}
