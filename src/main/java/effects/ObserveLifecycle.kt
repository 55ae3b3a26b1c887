package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.analytics.AnalyticsHelper
import androidx.fragment.app.FragmentActivity

/**
 * Hands the caller an observer to attach (true) while the screen is shown and to detach (false)
 * when it leaves; each resume of an activity-hosted screen is logged as a screen view.
 */
@Composable
fun ObserveLifecycle(attach: (LifecycleEventObserver, Boolean) -> Unit) {
    val observer = remember {
        LifecycleEventObserver { owner, event ->
            val activity = owner as? FragmentActivity
            if (event == Lifecycle.Event.ON_RESUME && activity != null) {
                AnalyticsHelper.instance?.logScreenView(activity, activity.javaClass.simpleName)
            }
        }
    }
    DisposableEffect(observer) {
        attach(observer, true)
        onDispose { attach(observer, false) }
    }
}
