/*
 * Runs as a short-lived foreground service that turns batches of widget data entries into an
 * autosave, three kinds of pressure notification and a widget refresh, then stops itself. onCreate
 * puts the service in the foreground, and onStartCommand reads up to two notification kinds from
 * the intent into enabledLevels and starts collecting a forecast flow on singleStack.
 * processWidgetItems sends each entry type to its handler. Each handler runs only while its kind
 * is still in enabledLevels and removes that kind afterwards. The handler that empties the list
 * calls updateWidget, which broadcasts the refresh and decides whether to stop now or after a
 * delayed check.
 */
package com.quanoria.android.barometer.datanotifications

import app.connectivity.ConnectivityChecker as AppActivityData
import app.barometer.autosave.HiltServiceBase
import app.barometer.autosave.DataSyncStartCoroutine
import ads.client.ContextProvider
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.flow3.LocationProvider
import app.preferences.BarometerRepository
import app.widget.DataEntry
import app.widget.HumidityItem
import app.widget.LevelEntry
import com.quanoria.android.barometer.datanotifications.model.LevelNotificationType
import com.quanoria.android.barometer.datanotifications.model.ServiceType as NotificationLevel
import app.widget.PressureChangeEntry
import app.widget.ThresholdDetector
import app.widget.WidgetDataUpdater
import app.widget.WidgetUpdate
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.telvilor.coreui.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AutosaveWorkServiceDataSync : HiltServiceBase(1) {

    @Inject
    lateinit var preferences: SettingsRepository

    @Inject
    lateinit var barometerRepository: BarometerRepository

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var widgetDataUpdater: WidgetDataUpdater

    @Inject
    lateinit var display: UnitFormatter

    @Inject
    lateinit var notificationsIntent: ContextProvider

    @Inject
    lateinit var appActivityData: AppActivityData

    var firstSession: Job? = null
    var secondSession: Job? = null
    /**
     * Null until the first autosave in this service instance; used to allow at most one save per
     * 20 minutes.
     */
    private var lastAutosaveMillis: Long? = null
    /**
     * Ensures only one delayed stop check is posted to the main looper at a time.
     */
    private var widgetUpdateScheduled = false
    /**
     * The SupervisorJob keeps a failure in one child, such as a save or the flow collection, from
     * cancelling the others; the whole scope is cancelled in onDestroy.
     */
    private val singleStack = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Set when the instance is created and moved forward by the delayed callback in updateWidget;
     * that method compares the elapsed time against 3500 ms.
     */
    private  var startTime = System.currentTimeMillis()
    /**
     * Kinds still waiting to be handled. onStartCommand adds to it and the handlers drain it; the
     * same kind can appear twice, but removeAll by key clears every copy.
     */
    private val enabledLevels: ArrayList<NotificationLevel> = ArrayList()

    //region Service coroutine pieces
    internal suspend fun processWidgetItems(items: List<DataEntry>) {
        // Check for user autosave
        val mostRecentUserAutosaveItem = items.filterIsInstance<WidgetUpdate>().firstOrNull()
        // Only the first WidgetUpdate in the list is used; the other entry types below are also
        // taken by their first match.
        if (mostRecentUserAutosaveItem != null) {
            if (enabledLevels.contains(NotificationLevel.AUTOSAVE)) {
                val lastAutosave = lastAutosaveMillis
                // Example: a save at 10:00 causes an item at 10:15 to be skipped, while one at
                // 10:20 is saved; abs also lets a save through if the clock has been set back by
                // 20 minutes or more.
                if (lastAutosave == null || abs(System.currentTimeMillis() - lastAutosave) >= TimeUnit.MINUTES.toMillis(20L)) {
                    // The timestamp is recorded before the save is launched, so calls in the next
                    // 20 minutes are throttled even if the save is still running or fails;
                    // AUTOSAVE is never removed from enabledLevels here.
                    lastAutosaveMillis = System.currentTimeMillis()
                    singleStack.launch(Dispatchers.IO) {
                        barometerRepository.saveItem(mostRecentUserAutosaveItem.data)
                    }
                }
            }
        }


        //----------------------------------------------------------------------------------------------------------------------------

        // Check for level notifications
        val mostRecentLevelNotificationItem = items.filterIsInstance<LevelEntry>().firstOrNull()
        // Each of these handlers returns at once unless its kind is still enabled, so each kind
        // fires at most once until onStartCommand adds it again.
        mostRecentLevelNotificationItem?.let {
            handleLevelNotification(it.pressure)
        }

        // Check for higher-lower notifications
        val mostRecentPressureChangeItem = items.filterIsInstance<PressureChangeEntry>().firstOrNull()
        mostRecentPressureChangeItem?.let {
            handleHigherLowerNotification(it.change, it.pressure)
        }

        // Check for sensor data
        val mostRecentSensorItem = items.filterIsInstance<HumidityItem>().firstOrNull()
        mostRecentSensorItem?.let {
            handleTimeNotification(it.value)
        }
    }

    private suspend fun handleHigherLowerNotification(change: Float, pressure: Float) {
        if (!enabledLevels.contains(NotificationLevel.HIGHER_LOWER_NOTIFICATION))
            return
        // When both values are -9999, the kind is dropped without a notification, and the widget
        // is refreshed with null so no notification level is stored.
        if (change == -9999f && pressure == -9999f) {
            try {
                enabledLevels.removeAll {
                    it.key == NotificationLevel.HIGHER_LOWER_NOTIFICATION.key
                }
            } catch (_: Exception) {
            }
            if (enabledLevels.isEmpty()) {
                updateWidget(null)
            }
            return
        }
        // The reported pressure is stored before the alert is built.
        preferences.setHigherLowerNotificationPressure(pressure)
        showPressureChangeNotification(change, pressure)

        try {
            enabledLevels.removeAll {
                it.key == NotificationLevel.HIGHER_LOWER_NOTIFICATION.key
            }
        } catch (_: Exception) {
        }
        if (enabledLevels.isEmpty()) {
            updateWidget(pressure)
        }
    }

    private suspend fun handleLevelNotification(pressure: Float) {
        if (!enabledLevels.contains(NotificationLevel.LEVEL_NOTIFICATIONS))
            return
        // A null result shows nothing, but the kind is still removed below, so it is not checked
        // again in this run.
        when (ThresholdDetector.detectThreshold(pressure, preferences)) {
            LevelNotificationType.DROPPED -> {
                showLevelNotification(pressure, false)
            }

            LevelNotificationType.RISED -> {
                showLevelNotification(pressure, true)

            }

            null -> {

            }
        }
        try {
            enabledLevels.removeAll {
                it.key == NotificationLevel.LEVEL_NOTIFICATIONS.key
            }
        } catch (_: Exception) {
        }
        if (enabledLevels.isEmpty()) {
            updateWidget(pressure)
        }
    }

    private suspend fun handleTimeNotification(sensorPressure: Float) {
        if (!enabledLevels.contains(NotificationLevel.TIME_BASED_NOTIFICATION))
            return
        showCurrentPressureNotification(sensorPressure)
        try {
            enabledLevels.removeAll {
                it.key == NotificationLevel.TIME_BASED_NOTIFICATION.key
            }
        } catch (_: Exception) {
        }
        if (enabledLevels.isEmpty()) {
            updateWidget(sensorPressure)
        }
    }

    /**
     * Gathers the widget ids of every provider that appActivityData.widgetProviders returns and
     * broadcasts ACTION_APPWIDGET_UPDATE with them under the key "WidgetIds". Any exception is
     * swallowed, so saving the level and the stop logic below still run.
     */
    private suspend fun updateWidget(sensorPressure: Float?) {
        val ids: MutableList<Int> = ArrayList()
        try {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            for (name: ComponentName in appActivityData.widgetProviders()) {
                ids.addAll(
                    appWidgetManager.getAppWidgetIds(
                        name
                    ).asList()
                )
            }
            val intArrayIds = ids.toIntArray()
            println("======= WIDGET UPDATE $intArrayIds")
            val widgetUpdateIntent = Intent()
            widgetUpdateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            widgetUpdateIntent.putExtra("WidgetIds", intArrayIds)
            sendBroadcast(widgetUpdateIntent)
        } catch (_: Exception) {
        }


        // A null value, as passed for the -9999 case, skips saving the notification level.
        sensorPressure?.let {
            preferences.setNotificationLevel(it)
        }

        // Stop once the service has run long enough, otherwise schedule a delayed check
        if (System.currentTimeMillis() - startTime >= 3500) {
            // Example: if the last kind is handled 4000 ms after startTime, the service stops
            // here; at 1200 ms, the callback below is posted instead.
            stopSelf()
        } else {
            // The flag allows only one pending callback. After 3000 ms the callback moves
            // startTime to that moment, which starts the 3500 ms window again, and stops the
            // service if every kind has been handled.
            if (!widgetUpdateScheduled) {
                widgetUpdateScheduled = true
                val h = Handler(Looper.getMainLooper())
                h.postDelayed({
                    widgetUpdateScheduled = false
                    startTime = System.currentTimeMillis()
                    if (enabledLevels.isEmpty()) {
                        stopSelf()
                    }
                }, 3000)
            }
        }
    }

    private suspend fun showPressureChangeNotification(change: Float, pressure: Float) {
        val intent = notificationsIntent.createIntent()
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent.
        val pIntent = TaskStackBuilder.create(this).run {
            addNextIntent(intent)
            getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val builder = NotificationCompat.Builder(this, "barometer_service_notification_channelll").apply {
            setContentTitle(getString(R.string.app_name))
            // A change of zero counts as a rise. The text shows abs(change), so only the wording
            // carries the direction. Example: change -1.5 with pressure 1010 gives the dropped
            // string with the formatted 1.5 and 1010.
            val context = if (change >= 0) {
                getString(R.string.pressure_changed_by_rised)
            } else {
                getString(R.string.pressure_changed_by_dropped)
            }
            setContentText(
                String.format(
                    context,
                    display.formatPressure(this@AutosaveWorkServiceDataSync, preferences.getPressureUnit(), abs(change)),
                    display.formatPressure(this@AutosaveWorkServiceDataSync, preferences.getPressureUnit(), pressure)
                )
            )
            setSmallIcon(R.drawable.ic_status_barometer)
            // 1 is NotificationCompat.PRIORITY_HIGH, which affects devices before Android 8; on
            // newer ones the channel's importance applies.
            setPriority(1)
            setSound(null) // Disable the sound
            setContentIntent(pIntent)
        }

        val notificationSender = NotificationManagerCompat.from(this)
        // Without the POST_NOTIFICATIONS grant, the built notification is dropped silently, and
        // the caller still removes the kind and may refresh the widget.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return
        } else
            notificationSender.notify(1236, builder.build())
    }



    private suspend fun showLevelNotification(pressure: Float, isIncreased: Boolean) {
        val intent = notificationsIntent.createIntent()
        val pIntent = TaskStackBuilder.create(this).run {
            addNextIntent(intent)
            getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val builder = NotificationCompat.Builder(this, "barometer_service_notification_channelll").apply {
            setContentTitle(getString(R.string.app_name))
            // The caller passes true for RISED and false for DROPPED.
            val notificationContext = if (isIncreased) {
                getString(R.string.pressure_risen_to)
            } else {
                getString(R.string.pressure_dropped_to)
            }
            setContentText(
                String.format(
                    notificationContext,
                    display.formatPressure(this@AutosaveWorkServiceDataSync, preferences.getPressureUnit(), pressure)
                )
            )
            setSmallIcon(R.drawable.ic_status_barometer)
            setPriority(1)
            setSound(null) // Disable the sound
            setContentIntent(pIntent)
        }

        val notificationSender = NotificationManagerCompat.from(this)
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return
        } else {
            notificationSender.notify(1234, builder.build())
        }
    }

    private suspend fun showCurrentPressureNotification(pressure: Float) {
        val intent = notificationsIntent.createIntent()
        val pIntent = TaskStackBuilder.create(this).run {
            addNextIntent(intent)
            getPendingIntent(
                0x1232,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val builder = NotificationCompat.Builder(this, "barometer_service_notification_channelll").apply {
            setContentTitle(getString(R.string.app_name))
            // Built by joining strings rather than String.format, so the current_pressure string
            // takes no format arguments.
            val notificationContext = getString(R.string.current_pressure) + " " + display.formatPressure(
                this@AutosaveWorkServiceDataSync,
                preferences.getPressureUnit(),
                pressure
            )
            setContentText(notificationContext)
            setSmallIcon(R.drawable.ic_status_barometer)
            setPriority(1)
            setSound(null) // Disable the sound
            setContentIntent(pIntent)
        }

        val notificationSender = NotificationManagerCompat.from(this)
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return
        } else {
            notificationSender.notify(1235, builder.build())
        }
    }
    //endregion

    //region Service foreground start
    override fun onCreate() {
        super.onCreate()
        // Uses id 1237, separate from the three alert ids, so posting an alert never replaces the
        // foreground notification.
        CoroutineScope(Dispatchers.Main).launch {
            startForeground(
                1237,
                NotificationCompat.Builder(this@AutosaveWorkServiceDataSync, "barometer_service_notification_channelll")
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(R.drawable.ic_status_barometer)
                    .build()
            )
        }

    }
    //endregion

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling singleStack stops the flow collection and any save still in progress;
        // exceptions during teardown are ignored.
        try {
            firstSession?.cancel()
            secondSession?.cancel()
            singleStack.cancel()
        } catch (_: Exception) {
        }
    }

    //region startIntent
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val levels = enabledLevels

        // At most two kinds are read per start, from "service_type" and "service_type_2"; keys
        // that match no NotificationLevel are ignored, and repeated starts add to the same list.
        intent?.getStringExtra("service_type")?.let { serviceType ->
            NotificationLevel.values().find { it.key == serviceType }?.let { levels.add(it) }
        }
        intent?.getStringExtra("service_type_2")?.let { serviceType ->
            NotificationLevel.values().find { it.key == serviceType }?.let { levels.add(it) }
        }

        // Every start launches its own collector in singleStack, polled at a one-minute interval;
        // all of them are cancelled together in onDestroy.
        singleStack.launch {
            locationProvider.delayedForecastFlow(preferences.getLevelSettings(), TimeUnit.MINUTES.toMillis(1))
                .collect { DataSyncStartCoroutine(it) }
        }
        // START_NOT_STICKY keeps the system from recreating the service after the process is
        // killed, because the kinds to handle come only from the start intent.
        return Service.START_NOT_STICKY
    }
    //endregion

    private companion object {
        private const val INITIAL_FLAGS = 0
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
