/*
 * Waits half a second, then, once the activity is at least started, launches handleConnectionInfo
 * with the given error in the activity's lifecycle scope.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.error3.handleConnectionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

suspend fun CoroutineScope.ReportErrorWhenStarted(
    activity: FragmentActivity,
    error: Throwable?
) {
    // The half-second wait happens even if the activity is already started.
    delay(0.5.seconds)
    activity
        .withStarted {
            activity.lifecycleScope.launch {
                activity.handleConnectionInfo(error)
            }
        }
}
