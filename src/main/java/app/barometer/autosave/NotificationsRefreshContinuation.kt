/*
 * Suspending step for the alarm-permission receiver that has the notifications repository
 * reschedule all its alarms.
 */
package app.barometer.autosave

import com.quanoria.android.barometer.datanotifications.AlarmPermissionBroadcastReceiver

suspend fun notificationsRefresh(receiver: AlarmPermissionBroadcastReceiver) {
    receiver.notificationsRepository.rescheduleAll()
}
