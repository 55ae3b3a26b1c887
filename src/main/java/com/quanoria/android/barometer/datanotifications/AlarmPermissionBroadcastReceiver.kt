/*
 * Reacts to the system broadcast for a change in the exact-alarm permission. It emits through
 * barometerFlowEmit on the repository's scope and, if exact alarms can now be scheduled, restarts
 * autosave on this receiver's IO scope.
 */
package com.quanoria.android.barometer.datanotifications

import app.barometer.autosave.InjectableAlarmReceiver
import app.barometer.autosave.NotificationsRepository
import app.barometer.autosave.barometerFlowEmit
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlarmPermissionBroadcastReceiver : InjectableAlarmReceiver(1) {
    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    /**
     * SupervisorJob keeps one failed launch from cancelling the others started in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        super.onReceive(context, intent)
        intent.action?.let { action ->
            when (action) {
                "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED" -> {
                    notificationsRepository.scope.launch {
                        barometerFlowEmit(notificationsRepository)
                    }
                    // Autosave is restarted only while the permission is granted. On revocation
                    // only the emit above runs.
                    if (notificationsRepository.canScheduleExactAlarms())
                        scope.launch {
                            notificationsRepository.restartAutosave()
                        }
                }
            }
        }
    }
}
