package app.lifecycle

import androidx.fragment.app.FragmentActivity

/**
 * Called by LifecycleManager each time the app comes to the foreground, in priority order; the
 * result tells whether later listeners still run.
 */
interface AppStartListener {
    suspend fun onAppStart(activity: FragmentActivity): AppStartResult
}

/** What an app start listener did: showed something (stop), showed something pending, or nothing. */
sealed interface AppStartResult

internal data class DisplayingDataWithPendingResult(val task: suspend () -> Unit) : AppStartResult

object NoResult : AppStartResult

/** Notified when any FragmentActivity of the app is created. */
interface ActivityCreatedListener {
    fun onActivityCreated(activity: FragmentActivity)
}

/** The place of an app start listener in the order, between 0 and 1. */
interface PriorityProvider {
    fun priority(): Double
}

class OrderedPriority(private val value: Double) : PriorityProvider {
    override fun priority() = value
}

/** Runs even after a listener showed something with a pending result. */
class AlwaysRunPriority(private val value: Double) : PriorityProvider {
    override fun priority() = value
}

/** Told when memory runs low while the app is in the foreground. */
interface Cancellation {
    fun onLowMemory()
}

/** Options of LifecycleManager.initialize. */
class LifecycleConfig
