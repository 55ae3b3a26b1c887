/*
 * Starts the autosave service. It records the start time and reads the stored level settings and
 * recorded pressure. If either location permission is granted, it promotes the service to the
 * foreground with a notification. It then launches two jobs on the service scope: autosaveJob
 * collects a delayed forecast flow and logs each item through autosaveDataLog, and notificationJob
 * stops the service after one minute. widgetUpdatePending is true when level settings exist, and
 * it chooses the foreground service type.
 */
package app.barometer.autosave

import android.Manifest
import android.app.ForegroundServiceStartNotAllowedException
import android.app.PendingIntent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.quanoria.android.barometer.datanotifications.AutosaveWorkService
import com.telvilor.coreui.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

suspend fun AutosaveWorkService.ServiceStartupCoroutine() {
    widgetUpdatePending = preferences.getLevelSettings() != null

    startTime = System.currentTimeMillis()
    val previousDatax = preferences.getLevelSettings()
    val lastDatax = preferences.dataStore.data.map { it.currentRecordedPressure }.first()
    println("======= dont ha onCreate $previousDatax $lastDatax")

    var isGranted = ContextCompat.checkSelfPermission(
        this@ServiceStartupCoroutine,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    var isCoarseGranted = ContextCompat.checkSelfPermission(
        this@ServiceStartupCoroutine,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    // The service stops only when both permissions are denied; a coarse grant alone is enough to
    // reach the foreground start. Execution continues after stopSelf, so the jobs below are still
    // launched.
    if (isGranted == PackageManager.PERMISSION_DENIED && isCoarseGranted == PackageManager.PERMISSION_DENIED) {
        this@ServiceStartupCoroutine.stopSelf()
    } else {
        try {
            val intent = notificationsIntent
            // Android 12 and later require FLAG_IMMUTABLE on PendingIntents. FLAG_UPDATE_CURRENT
            // replaces the extras of an existing matching intent.
            val contentIntent = PendingIntent.getActivity(
                this@ServiceStartupCoroutine, 0, intent.createIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val notificationBuilder = NotificationCompat.Builder(
                this@ServiceStartupCoroutine,
                "barometer_service_notification_channelll"
            )
            notificationBuilder.setContentTitle(getText(R.string.app_name))
            notificationBuilder.setContentText(getText(R.string.collecting_pressure_data))
            notificationBuilder.setSmallIcon(R.drawable.ic_status_barometer)
            notificationBuilder.setContentIntent(contentIntent)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            val notification = notificationBuilder.build()

            // A service type is passed only on API 30 (R) and later. Older versions get 0.
            val serviceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (widgetUpdatePending) {
                    println("======= dont ha eheheheh start data sync")
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                } else {
                    println("======= dont ha eheheheh start location")
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                }
            } else 0

            ServiceCompat.startForeground(
                this@ServiceStartupCoroutine,
                2005,
                notification,
                serviceType
            )
        } catch (e: Exception) {
            // ForegroundServiceStartNotAllowedException exists only from Android S, so the version
            // check guards the type test. Every failure here is only logged, and startup carries
            // on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
                println("======= dont ha got broadcast not allowed")
            } else {
                println("======= dont ha onCreate eeee ${e.localizedMessage}")
            }
        }
    }

    autosaveJob = this@ServiceStartupCoroutine.scope.launch() {
        // previousDatax is the settings snapshot read at the start. The delay argument is one
        // minute in milliseconds, which is 60000.
        sensorHub.delayedForecastFlow(previousDatax, TimeUnit.MINUTES.toMillis(1))
            .collect { autosaveDataLog(this@ServiceStartupCoroutine, it) }
    }
    notificationJob = this@ServiceStartupCoroutine.scope.launch() { this@ServiceStartupCoroutine.StopServiceDelay() }
}
