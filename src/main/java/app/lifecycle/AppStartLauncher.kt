/*
 * Runs the app start listeners registered with LifecycleManager for one activity. It stores the
 * activity as the current one and copies the listener and priority pairs under the owner's lock.
 * It then calls the listeners in ascending priority order. Before each call it stops if any
 * lifecycle owner has cancelled app start or the activity is below CREATED. A DisplayingData
 * result runs its task and ends the loop. A DisplayingDataWithPendingResult runs its task and lets
 * only AlwaysRunPriority listeners run afterwards.
 */
package app.lifecycle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.log.AppLogger
import java.lang.ref.WeakReference

internal class AppStartLauncher(
    private val owner: LifecycleManager,
    private val activity: FragmentActivity
) {
    /**
     * Calls the app start listeners in order until one displays data, the app start
     * is cancelled or the activity is destroyed
     */
    suspend fun launchAppStarts() {
        // Set once a listener has shown data with a pending result; only listeners with
        // AlwaysRunPriority are called after that
        var pendingResultShown = false

        owner.currentActivityRef = WeakReference(activity)

        // The copy is taken under the lock, so registrations made while listeners run do not
        // change this iteration.
        val listeners = synchronized(owner.lock) {
            owner.listenerPriorities.toList()
        }

        // sortedWith is stable, so listeners with equal priority keep the order of the copied
        // list.
        for ((currentAction, priority) in listeners.sortedWith { first, second ->
            first.second.priority().compareTo(second.second.priority())
        }) {
            // Checked before every listener, so a cancellation raised by an earlier listener stops
            // the ones after it.
            if (owner.cancelledRegistry.owners.isNotEmpty()) {
                AppLogger.instance.logDebug(
                    "halo_lifecycle_lib",
                    "Not calling app start cause its cancelled by lifecycles - ${owner.cancelledRegistry.owners}"
                )

                return
            }

            if (activity.lifecycle.currentState < Lifecycle.State.CREATED) {
                AppLogger.instance.logDebug("halo_lifecycle_lib", "Not calling app start cause activity is destroyed")

                return
            }

            if (priority !is AlwaysRunPriority && pendingResultShown) {
                continue
            }

            when (val result = currentAction.onAppStart(activity)) {
                is DisplayingData -> {
                    AppLogger.instance.logDebug(
                        "halo_lifecycle_lib",
                        "Running app start $currentAction with result DisplayingData"
                    )

                    // The task runs before returning, and no later listener, even an
                    // AlwaysRunPriority one, is called.
                    result.task()

                    return
                }

                is DisplayingDataWithPendingResult -> {
                    AppLogger.instance.logDebug(
                        "halo_lifecycle_lib",
                        "Running app start $currentAction with result DisplayingDataWithPendingResult"
                    )

                    pendingResultShown = true

                    // The loop goes on, and the flag set just above skips every remaining listener
                    // that is not AlwaysRunPriority.
                    result.task()
                }

                NoResult -> {
                }
            }
        }
    }
}
