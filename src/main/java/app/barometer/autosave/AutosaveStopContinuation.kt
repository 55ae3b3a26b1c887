/*
 * Suspending step for the autosave receiver that asks its notifications repository to stop
 * autosave.
 */
package app.barometer.autosave

import com.quanoria.android.barometer.datanotifications.AutosaveBroadcastReceiver

suspend fun autosaveStop(receiver: AutosaveBroadcastReceiver) {
    receiver.notificationsRepository.stopAutosave()
}
