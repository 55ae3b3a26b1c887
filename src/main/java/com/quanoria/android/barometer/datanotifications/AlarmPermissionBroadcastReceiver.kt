package com.quanoria.android.barometer.datanotifications

import V6.NotificationsRepository
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlarmPermissionBroadcastReceiver : BroadcastReceiver() {
    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    /**
     * Scope owned by this receiver; SupervisorJob keeps one failed launch from cancelling the
     * others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // A null action or any other action is ignored.
        intent.action?.let { action ->
            when (action) {
                "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED" -> {
                    // Rescheduling runs on every state change, but exact alarms are scheduled only
                    // while the permission is currently granted.
                    notificationsRepository.scope.launch {
                        notificationsRepository.rescheduleAlarms()
                    }
                    if (notificationsRepository.canScheduleExactAlarms())
                        scope.launch {
                            notificationsRepository.scheduleExactAlarms()
                        }
                }
            }
        }
    }
}
