/*
 * After the device finishes booting, restarts autosave through the repository, because
 * AlarmManager alarms are cleared on reboot. Every other action is ignored.
 */
package com.quanoria.android.barometer.datanotifications

import app.connectivity.ConnectivityChecker as AppActivityData
import app.barometer.autosave.InjectableAlarmReceiver
import app.barometer.autosave.NotificationsRepository
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeviceRebootBroadcastReceiver : InjectableAlarmReceiver(0) {
    @Inject
    lateinit var workScheduler: AppActivityData
    @Inject
    lateinit var notificationsRepository: NotificationsRepository
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        super.onReceive(context, intent)
        // A null action matches nothing, so such a broadcast does nothing beyond super.onReceive.
        intent.action?.let { action ->
            when (action) {
                "android.intent.action.BOOT_COMPLETED" -> {
                    println("======================== DEVICE REBOOTED launching refresh")
                    com.facebook.appevents.m_2.C(this) {
                        notificationsRepository.restartAutosave()

                    }
                }
            }
        }
    }
}
