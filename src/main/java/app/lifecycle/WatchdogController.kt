/*
 * Starts one MemoryWatchdog coroutine whenever the observed owner starts, provided none is running
 * and at least one cancellation is registered; the job reference is cleared on completion so the
 * next start can launch a new watchdog.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import collections.AppFragments
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

class WatchdogController(val lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {
    var job: Job? = null
    var lastLowMemoryTime: Instant? = null
    val cancellations = AppFragments.newSet<Cancellation>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (job == null && cancellations.isNotEmpty()) {
            val launch = lifecycleOwner.lifecycleScope.launch {
                MemoryWatchdog(this@WatchdogController).run()
            }
            launch.invokeOnCompletion {
                job = null
            }
            job = launch
        }
    }
}
