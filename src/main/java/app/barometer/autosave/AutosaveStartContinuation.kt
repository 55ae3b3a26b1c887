/*
 * Suspending step for the autosave receiver that asks its notifications repository to start
 * autosave.
 */
package app.barometer.autosave

import com.quanoria.android.barometer.datanotifications.AutosaveBroadcastReceiver

suspend fun autosaveStart(receiver: AutosaveBroadcastReceiver) {
    receiver.notificationsRepository.startAutosave()
}
