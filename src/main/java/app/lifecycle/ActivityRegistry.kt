package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle owners it observes, in the order they were added, each dropped when destroyed.
 */
class ActivityRegistry : DefaultLifecycleObserver {
    val owners = LinkedHashSet<LifecycleOwner>()

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        owners.remove(owner)
    }
}
