/*
 * Suspends for one minute and then stops the service. If the calling job is cancelled during the
 * wait, the stop is skipped.
 */
package app.barometer.autosave

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes

suspend fun AutosaveWorkService.StopServiceDelay() {
    delay(1.minutes)
    this@StopServiceDelay.stopSelf()
}
