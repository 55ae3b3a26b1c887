/*
 * Runs as a short-lived started service that turns a batch of data entries into an autosave, up to
 * three notifications and a widget refresh, then stops itself. onStartCommand records the
 * requested types from the start intent in serviceTypes, and dispatchNotifications then walks the
 * entries, handing each kind to the handler for its type. Each handler returns at once unless its
 * type is in the list, removes its type once done, and calls updateWidgets only when no
 * notification type is left. updateWidgets broadcasts a widget update, stores the pressure it was
 * given and stops the service, either at once or after one delayed broadcast.
 */
package com.quanoria.android.barometer.datanotifications

import app.connectivity.ConnectivityChecker as AppActivityData
import app.widget.WidgetUpdate as AutosaveEntry
import app.widget.DataEntry
import app.widget.HumidityItem
import app.widget.ThresholdDetector as LevelDetector
import com.quanoria.android.barometer.datanotifications.model.LevelNotificationType
import app.widget.LevelEntry
import com.quanoria.android.barometer.datanotifications.model.ServiceType as NotificationLevel
import app.widget.PressureChangeEntry
import app.widget.WidgetDataUpdater
import app.altimeter.ui.UnitFormatter as DisplayMode
import app.flow3.LocationProvider
import ads.client.ContextProvider
import app.barometer.autosave.HiltServiceBase
import app.barometer.autosave.ServiceStartupCoroutine
import D1.c
import app.preferences.BarometerRepository as PressureSource
import app.barometer.flow.SettingsRepository
import com.telvilor.coreui.R
import dagger.hilt.android.AndroidEntryPoint
import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class AutosaveWorkService : HiltServiceBase(0) {
    @Inject
    lateinit var preferences: SettingsRepository
    @Inject
    lateinit var pressureSource: PressureSource
    @Inject
    lateinit var sensorHub: LocationProvider
    @Inject
    lateinit var settings: WidgetDataUpdater
    @Inject
    lateinit var display: DisplayMode
    @Inject
    lateinit var notificationsIntent: ContextProvider
    @Inject
    lateinit var appActivityData: AppActivityData
    internal var widgetUpdatePending: Boolean = false

    /**
     * Requested types in arrival order. Duplicates are kept because each start command appends,
     * and removal uses removeAll, so every copy of a handled type goes at once.
     */
    private val serviceTypes = ArrayList<NotificationLevel>()

    internal var autosaveJob: Job? = null
    internal var notificationJob: Job? = null
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    internal var startTime: Long = System.currentTimeMillis()

    /**
     * Wall-clock time of the last autosave started by this instance. It is null until the first
     * save, so the first AutosaveEntry is always saved.
     */
    private var lastAutosaveTime: Long? = null
    /**
     * Set once the delayed broadcast is posted, so repeated early updateWidgets calls queue at
     * most one of them.
     */
    private var delayedUpdateScheduled = false
    /**
     * Posts to the main thread. onDestroy clears it so the delayed broadcast and stopSelf do not
     * run after the service is gone.
     */
    private val delayedUpdateHandler = Handler(Looper.getMainLooper())

    /** A notification type is still to be handled; the autosave and widget types never leave the list. */
    private fun notificationsPending() =
        serviceTypes.any { it != NotificationLevel.AUTOSAVE && it != NotificationLevel.WIDGET }

    override fun onCreate() {
        super.onCreate()
        // Runs on the main dispatcher in a scope of its own rather than scope, so cancelling scope
        // in onDestroy does not reach this coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            sensorHub.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Pending callbacks are dropped first so the delayed broadcast cannot fire during or
            // after teardown. Cancelling scope then ends any save or handler still running on it.
            delayedUpdateHandler.removeCallbacksAndMessages(null)
            autosaveJob?.cancel()
            notificationJob?.cancel()
            scope.cancel()
        } catch (e: Exception) {
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Two extras are read so one start can request two types. A value matching no key is
        // ignored, and a missing extra adds nothing.
        intent?.getStringExtra("service_type")?.let { serviceValue ->
            NotificationLevel.values().find { it.key == serviceValue }?.let { notificationType ->
                serviceTypes.add(notificationType)
            }
        }
        intent?.getStringExtra("service_type_2")?.let { serviceValue ->
            NotificationLevel.values().find { it.key == serviceValue }?.let { notificationType ->
                serviceTypes.add(notificationType)
            }
        }

        scope.launch { ServiceStartupCoroutine() }

        // START_NOT_STICKY means the system does not restart the service with a null intent if it
        // is killed, so the types list is only ever built from a real start.
        return START_NOT_STICKY
    }

    private suspend fun updateWidgets(pressureValue: Float?) {
        try {
            val manager = android.appwidget.AppWidgetManager.getInstance(this)
            // Collects the ids of every widget for each provider class the injected checker
            // returns and sends them in one ACTION_APPWIDGET_UPDATE broadcast under the
            // "WidgetIds" extra. Any failure is swallowed, so the pressure is still stored and the
            // stop logic below still runs.
            val ids = appActivityData.widgetProviders().flatMap { appWidgetManager ->
                manager.getAppWidgetIds(appWidgetManager).toList()
            }.toIntArray()
            println("======= WIDGET UPDATE ${ids}")
            Intent().also { intent ->
                intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                intent.putExtra("WidgetIds", ids)
                sendBroadcast(intent)
            }
        } catch (e: Exception) {
        }

        // A null value, as passed for a missing reading or a widget-only start, leaves the stored
        // level unchanged.
        pressureValue?.let { value ->
            preferences.setNotificationLevel(value)
        }
        // startTime is set when the service starts, so the service stops itself only once
        // 3500 ms have passed. An earlier call schedules one extra broadcast 3000 ms later instead
        // and the service stops itself after that broadcast.
        if (System.currentTimeMillis() - startTime >= 3500) {
            stopSelf()
        } else {
            // Example: a call 1000 ms after start fails the 3500 ms test, so it posts the delayed
            // broadcast and returns. A second call at 2000 ms finds the flag set and posts
            // nothing, and the service stops at about 4000 ms.
            if (!delayedUpdateScheduled) {
                delayedUpdateScheduled = true
                delayedUpdateHandler.postDelayed({
                    try {
                        // Repeats the id lookup when the callback runs, so widgets added in the
                        // meantime are included.
                        val manager = android.appwidget.AppWidgetManager.getInstance(this)
                        val ids = appActivityData.widgetProviders().flatMap { appWidgetManager ->
                            manager.getAppWidgetIds(appWidgetManager).toList()
                        }.toIntArray()
                        println("----------- DELAYED WIDGET UPDATE ${ids}")
                        Intent().also { intent ->
                            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                            intent.putExtra("WidgetIds", ids)

                            sendBroadcast(intent)
                        }
                    } catch (e: Exception) {
                        println("----------- DELAYED WIDGET UPDATE EXCEPTION ${e.message}")
                    }
                    stopSelf()
                }, 3000L)
            }
        }
    }

    private suspend fun showPressureChangeNotification(pressureDeltaValue: Float, pressureValue: Float) {

        val intentVal = notificationsIntent.createIntent()
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(intentVal)
        // Request code 0 and FLAG_UPDATE_CURRENT are shared with showPressureNotification. With an
        // equal intent, both notifications point to the same PendingIntent, updated by the latest
        // call.
        val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = "barometer_service_notification_channelll"
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setContentTitle(getString(R.string.app_name))
        var changeText = ""
        // The sign only picks the wording, and the magnitude is formatted with abs. A delta of
        // -2.5 reads as dropped by 2.5 in the user's pressure unit, and a delta of zero counts as
        // risen.
        if (pressureDeltaValue >= 0) {
            changeText = getString(R.string.pressure_changed_by_rised)
        } else {
            changeText = getString(R.string.pressure_changed_by_dropped)
        }
        val diffStr = display.formatPressure(this, preferences.getPressureUnit(), abs(pressureDeltaValue))
        val pressureStr = display.formatPressure(this, preferences.getPressureUnit(), pressureValue)
        // The chosen string takes two arguments in order: the change, then the current pressure.
        changeText = String.format(changeText, diffStr, pressureStr)
        postNotification(builder, resultPendingIntent, changeText, 1236)
    }

    private suspend fun showPressureNotification(pressureValue: Float, increase: Boolean) {
        val intentVal = notificationsIntent.createIntent()
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(intentVal)
        val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = "barometer_service_notification_channelll"
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setContentTitle(getString(R.string.app_name))
        var changeText = ""
        if (increase) {
            changeText = getString(R.string.pressure_risen_to)
        } else {
            changeText = getString(R.string.pressure_dropped_to)
        }
        val pressureStr = display.formatPressure(this, preferences.getPressureUnit(), pressureValue)
        changeText = String.format(changeText, pressureStr)
        // Ids 1234, 1235 and 1236 keep the three kinds apart, so each new notification replaces
        // only the previous one of its own kind.
        postNotification(builder, resultPendingIntent, changeText, 1234)
    }

    private suspend fun showCurrentPressureNotification(pressureValue: Float) {
        val intentVal = notificationsIntent.createIntent()
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(intentVal)
        // Request code 4658 differs from the one the other two builders use, so this notification
        // gets its own PendingIntent.
        val resultPendingIntent = stackBuilder.getPendingIntent(4658, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = "barometer_service_notification_channelll"
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setContentTitle(getString(R.string.app_name))
        var changeText = getString(R.string.current_pressure)
        val pressureStr = display.formatPressure(this, preferences.getPressureUnit(), pressureValue)
        changeText = changeText + " " + pressureStr
        postNotification(builder, resultPendingIntent, changeText, 1235)
    }

    /**
     * Fills in the shared fields and posts under the given id. Without POST_NOTIFICATIONS it
     * returns before build, so nothing is shown and callers carry on as if it had been.
     */
    private fun postNotification(builder: NotificationCompat.Builder, resultPendingIntent: PendingIntent?, changeText: String, notificationId: Int) {
        builder.setContentText(changeText)
        builder.setSmallIcon(R.drawable.ic_status_barometer)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.c()
        builder.setContentIntent(resultPendingIntent)

        NotificationManagerCompat.from(this).also { notificationManager ->
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            notificationManager.notify(notificationId, builder.build())
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private suspend fun handleHigherLowerNotification(pressureValueThreshold: Float, difference: Float) {
        // The caller passes the entry's change first and its pressure second. So difference holds
        // the pressure, which is what gets stored and passed to the widget update.
        if (!serviceTypes.contains(NotificationLevel.HIGHER_LOWER_NOTIFICATION)) return
        // Both values at -9999 mark a missing reading
        if(pressureValueThreshold == -9999f && difference == -9999f) {
            try {
                serviceTypes.let { list -> list.removeAll { it == NotificationLevel.HIGHER_LOWER_NOTIFICATION } }
            } catch (e: Exception) { }
            if(!notificationsPending()){
                updateWidgets(null)
            }
            return
        }
        // Stored before the notification is posted, so it is saved even if posting is skipped for
        // lack of permission.
        preferences.setHigherLowerNotificationPressure(difference)

        showPressureChangeNotification(pressureValueThreshold, difference)
        try {
            // Each handler removes its own type and refreshes widgets only when no notification
            // type is then left, so one dispatch ends in a single widget update after all
            // requested types are handled.
            serviceTypes.let { list -> list.removeAll { it == NotificationLevel.HIGHER_LOWER_NOTIFICATION } }
        } catch (e: Exception) { }
        if(notificationsPending()) {
            return
        }
        updateWidgets(difference)
    }

    private suspend fun handleLevelNotification(pressureValue: Float) {
        if (!serviceTypes.contains(NotificationLevel.LEVEL_NOTIFICATIONS)) return
        // A null result means no threshold was crossed. No notification is shown, but the type is
        // still removed and the widget step still runs.
        LevelDetector.detectThreshold(pressureValue, preferences)?.let { threshold ->
            when (threshold) {
                LevelNotificationType.RISED -> showPressureNotification(pressureValue, true)
                LevelNotificationType.DROPPED -> showPressureNotification(pressureValue, false)
            }
        }
        try {
            serviceTypes.let { list -> list.removeAll { it == NotificationLevel.LEVEL_NOTIFICATIONS } }
        } catch (e: Exception) { }
        if(notificationsPending()) {
            return
        }
        updateWidgets(pressureValue)
    }

    private suspend fun handleTimeBasedNotification(pressureValue: Float) {
        if (!serviceTypes.contains(NotificationLevel.TIME_BASED_NOTIFICATION)) return
        // Shown for every entry that reaches here, with no threshold check.
        showCurrentPressureNotification(pressureValue)
        try {
            serviceTypes.let { list -> list.removeAll { it == NotificationLevel.TIME_BASED_NOTIFICATION } }
        } catch (e: Exception) { }
        if(notificationsPending()) {
            return
        }
        updateWidgets(pressureValue)
    }

    companion object {
        const val DEFAULT_ID = 0
        /**
         * Entries are taken by kind, first match only, in a fixed order: autosave, level, pressure
         * change, then the first HumidityItem, whose value is shown as the current pressure. Each
         * handler refreshes widgets only when it leaves no notification type pending, so the last
         * handled type triggers the single updateWidgets call.
         */
        suspend fun dispatchNotifications(service: AutosaveWorkService, list: List<DataEntry>) {
            println("====== WIDGET service check data ${service.serviceTypes.size} ${service.serviceTypes.lastOrNull()}")

            // With no types, or only WIDGET, no handler would reach updateWidgets, so widgets are
            // refreshed here with no stored value.
            if (service.serviceTypes.isEmpty() || (service.serviceTypes.size == 1 && service.serviceTypes.lastOrNull() == NotificationLevel.WIDGET) ) {
                service.updateWidgets(null)
            }

            list.firstOrNull { it is AutosaveEntry }?.let { it as AutosaveEntry }?.also { autosaveEntry ->
                if (service.serviceTypes.contains(NotificationLevel.AUTOSAVE)) {
                    var shouldSkip = false
                    // Example: a save 5 minutes ago gives 300000 ms, below the 1200000 ms limit,
                    // so this entry is skipped. abs makes a clock set back by under 20 minutes
                    // count as recent too.
                    service.lastAutosaveTime?.let { lastTime ->
                        val timeDiff = abs(System.currentTimeMillis() - lastTime)
                        if (timeDiff < TimeUnit.MINUTES.toMillis(20)) {
                            shouldSkip = true
                        }
                    }
                    if (!shouldSkip) {
                        // The time is recorded before the save is launched, so a failed save still
                        // blocks the next one for 20 minutes.
                        service.lastAutosaveTime = System.currentTimeMillis()
                        // The save runs in its own coroutine and is not awaited, so the handlers
                        // below do not wait for it, and scope.cancel in onDestroy can stop it.
                        service.scope.launch(Dispatchers.IO) {
                            service.pressureSource.saveItem(autosaveEntry.data)
                        }
                    }
                }
            }
            list.firstOrNull { it is LevelEntry }?.let { it as LevelEntry }?.also { levelEntry ->
                service.handleLevelNotification(levelEntry.pressure)
            }
            list.firstOrNull { it is PressureChangeEntry }?.let { it as PressureChangeEntry }?.also { pressureChangeEntry ->
                service.handleHigherLowerNotification(pressureChangeEntry.change, pressureChangeEntry.pressure)
            }
            list.firstOrNull { it is HumidityItem }?.let { it as HumidityItem }?.also { humidityItem ->
                service.handleTimeBasedNotification(humidityItem.value)
            }
        }
    }
}
