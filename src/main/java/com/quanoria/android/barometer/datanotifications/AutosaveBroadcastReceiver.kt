/*
 * Handles the app's alarm broadcasts by their integer "type" extra. It passes the matching
 * repository work to com.facebook.appevents.m_2.C, tags intents for AutosaveWorkService and
 * AutosaveWorkServiceDataSync with a "service_type" naming the job, and starts them when location
 * permission is held. Type 0 is autosave, 1 the weekly time-based notification and 10 the widget
 * update. Any other value means the higher/lower level notifications, which also get
 * "service_type_2". Broadcasts without the extra are ignored.
 */
package com.quanoria.android.barometer.datanotifications

import ads.client.ContextProvider
import app.connectivity.ConnectivityChecker as AppActivityData
import app.barometer.autosave.InjectableAutosaveReceiver
import app.barometer.autosave.NotificationsRepository
import app.barometer.autosave.alarmReschedule
import com.quanoria.android.barometer.datanotifications.model.ServiceType as NotificationLevel
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.barometer.flow.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import i2.a
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AutosaveBroadcastReceiver : InjectableAutosaveReceiver() {
    @Inject
    lateinit var appActivityData: AppActivityData

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var contextProvider: ContextProvider
    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        super.onReceive(context, intent)

        // -1 is the default for a missing extra, which the guard below treats as no alarm
        // broadcast. Every other value, unknown ones included, enters the when.
        var type: Int = intent.getIntExtra(
            "type",
            -1
        )


        if (type != -1) {
            println("======= dont ha got broadcast")
            try {
                // Both intents are built before the type is read, and every branch gives them the
                // same extras, so the two services are told the same job.
                var intent = Intent(
                    context,
                    AutosaveWorkService::class.java
                )

                var intent_data_sync = Intent(
                    context,
                    AutosaveWorkServiceDataSync::class.java
                )


                when (type) {
                    0 -> {

                        com.facebook.appevents.m_2.C(this) {
                            notificationsRepository.startAutosave()
                        }


                        val level = NotificationLevel.AUTOSAVE
                        intent.putExtra(
                            "service_type",
                            "autosave"
                        )
                        intent_data_sync.putExtra(
                            "service_type",
                            "autosave"
                        )
                    }

                    1 -> {

                        // The weekly alarm that fired is one-shot: set the next week's again.
                        com.facebook.appevents.m_2.C(this) {
                            notificationsRepository.rescheduleAll()
                        }
                        val level = NotificationLevel.AUTOSAVE
                        intent.putExtra(
                            "service_type",
                            "time_based_notification"
                        )
                        intent_data_sync.putExtra(
                            "service_type",
                            "time_based_notification"
                        )
                    }

                    10 -> {
                        // The hourly widget update fired: with no widget placed the updates are
                        // cancelled, else the next one is set.
                        com.facebook.appevents.m_2.C(this) {
                            val widgetsCount = i2.T_2(context).a(appActivityData.widget::class.java).size
                            println("======= WIDGET SCHEDULE NEXT from notification $widgetsCount")
                            if (widgetsCount == 0) {
                                (notificationsRepository.withCancelUpdatesWidget())
                            } else {
                                notificationsRepository.withScheduleUpdateWidget()
                            }
                        }
                        val level = NotificationLevel.AUTOSAVE
                        intent.putExtra(
                            "service_type",
                            "widget"
                        )
                        intent_data_sync.putExtra(
                            "service_type",
                            "widget"
                        )
                    }

                    else -> {
                        // Any type other than 0, 1 or 10 lands here. For example type 5 sends
                        // service_type "higher_lower_notification" plus service_type_2
                        // "level_notifications".
                        com.facebook.appevents.m_2.C(this) { alarmReschedule(notificationsRepository) }
                        val level = NotificationLevel.AUTOSAVE

                        intent.putExtra(
                            "service_type",
                            "higher_lower_notification"
                        )
                        intent_data_sync.putExtra(
                            "service_type",
                            "higher_lower_notification"
                        )

                        intent.putExtra(
                            "service_type_2",
                            "level_notifications"
                        )
                        intent_data_sync.putExtra(
                            "service_type_2",
                            "level_notifications"
                        )
                    }
                }

                // Either fine or coarse location is enough. checkSelfPermission returns only
                // GRANTED or DENIED, so != DENIED means granted. With neither, no service is
                // started.
                if (
                    ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) != PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ) != PackageManager.PERMISSION_DENIED
                ) {
                    // The services are started from a coroutine on the main dispatcher. Exceptions
                    // thrown inside it go to the coroutine's handling, not to the catch below.
                    CoroutineScope(Dispatchers.Main).launch {
                        // From API 28, both services start in the foreground only when the user
                        // has not restricted the app's background activity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val isBackgroundRestricted: Boolean =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    val am =
                                        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                                    am!!.isBackgroundRestricted
                                } else {
                                    false
                                }
                            if (!isBackgroundRestricted) {
                                context.startForegroundService(intent)
                                context.startForegroundService(intent_data_sync)
                            }
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                            context.startForegroundService(intent)
                            context.startForegroundService(intent_data_sync)
                        } else {
                            context.startService(intent)
                        }


                    }


                }
            } catch (e: Exception) {
                // An exception thrown while building the intents or launching is only printed, and
                // onReceive then returns normally.
                var s = "======= dont ha got exception " + e.localizedMessage
                println(s)

            }
        }
    }
}
