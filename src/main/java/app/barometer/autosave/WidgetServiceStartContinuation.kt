/*
 * Handles a broadcast according to its mode. For mode 10, it first checks how many widgets exist
 * and either cancels widget updates and stops, or schedules them again. Next, if background
 * location is denied and no level settings exist, modes 0 and 1 post a notification that opens the
 * main activity, and every mode returns without starting anything. Otherwise a service is started
 * on the main thread.
 */
package app.barometer.autosave

import D1.a
import D1.c
import i2.a
import android.content.Context
import android.content.Intent
import android.app.TaskStackBuilder
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.quanoria.android.barometer.datanotifications.AutosaveBroadcastReceiver
import com.telvilor.coreui.R

suspend fun widgetServiceStart(
    mode: Int,
    context: Context,
    receiver: AutosaveBroadcastReceiver,
    intent: Intent,
    fallbackIntent: Intent,
) {
    // With mode 10 and a widget count of zero, updates are cancelled and nothing else runs. Any
    // other count reschedules updates and continues below.
    if (mode == 10) {
        val widgetsCount = i2.T_2(context).a(receiver.appActivityData.widget::class.java).size
        println("======= WIDGET SCHEDULE NEXT from notification $widgetsCount")
        if (widgetsCount == 0) {
            (receiver.notificationsRepository.withCancelUpdatesWidget())
            return
        } else {
            receiver.notificationsRepository.withScheduleUpdateWidget()
        }
    }
    // Non-null level settings bypass the background-location prompt below and choose intent over
    // fallbackIntent at the end.
    val locationSettings = (receiver.preferences.getLevelSettings())
    val haslocationSettings = locationSettings != null
    // Above API 28, background location is a separate permission. checkSelfPermission returns 0
    // when granted, so a value other than 0 means it is denied.
    if (Build.VERSION.SDK_INT > 28 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") != 0 && !haslocationSettings) {
        if (mode != 0 && mode != 1) return

        val locationIntent = (receiver.notificationsIntent.createMainActivityIntent().apply {
            putExtra("bg_notification_location", true)
        })

        val intent = TaskStackBuilder.create(context).run {
            addNextIntent(locationIntent)
            getPendingIntent(4659, 67108864.or(134217728.or(134217728)))
        }
        val builder = D1.k_2(context, "barometer_service_notification_channelll")
        builder.setContentTitle(D1.k_2.b(context.getString(R.string.app_name)))
        builder.setContentText(D1.k_2.b(context.getString(R.string.background_location_info)))
        builder.setSmallIcon(R.drawable.ic_status_barometer)
        builder.setPriority(1)
        builder.c()
        builder.setContentIntent(intent)
        val notificationManager = NotificationManagerCompat.from(context)
        // The notification is posted only if POST_NOTIFICATIONS is granted. The function returns
        // either way without starting the service.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            notificationManager.notify(1225, builder.a())
        }
        return
    }
    println("======= WIDGET SHOULD START SERVICE $haslocationSettings")
    (Handler(Looper.getMainLooper()).post { if (haslocationSettings) context.startService(intent) else context.startForegroundService(fallbackIntent) })
}
