/*
 * Attaches a lifecycle observer to the holder's application, then passes events.g a block that
 * detaches that same observer and clears the holder's activity reference, so registration and
 * teardown share one instance.
 */
package activitytracking

import android.app.Application
import app.location.AdLimitPolicy
import cc.t
import java.lang.ref.WeakReference
import x4.g

/**
 * Registers a [MultiWindowObserver] on the holder's application and hands its cleanup to [events].
 */
class ActivityRegistrar(
    val holder: AdLimitPolicy
) {
    suspend operator fun invoke(events: t) {
        val observer = MultiWindowObserver(holder, events)
        (holder.application as Application).registerActivityLifecycleCallbacks(
            observer
        )
        events.g {
            (holder.application as Application).unregisterActivityLifecycleCallbacks(
                observer
            )
            (holder.activityRef as WeakReference<*>?)?.clear()
        }
    }
}
