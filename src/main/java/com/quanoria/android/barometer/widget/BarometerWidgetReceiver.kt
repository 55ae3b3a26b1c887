/*
 * Routes a Glance home-screen widget's lifecycle broadcasts to background tasks. Hilt injects a
 * settings repository and a repository imported under an alias, and the receiver holds one widget
 * instance, which b() also returns. onReceive lets the superclass handle each intent first. Then,
 * for enabled, disabled and update actions, it launches tasks that are each given this receiver.
 * Any other action gets only the superclass handling.
 */
package com.quanoria.android.barometer.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import app.barometer.autosave.NotificationsRepository as AuthRepository
import dagger.hilt.android.AndroidEntryPoint
import app.barometer.flow.SettingsRepository
import i2.T_2
import i2.a0_2
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import widget.BarometerGlanceWidget
import widget.ContextReceiverTask
import widget.ReceiverRefreshTask
import widget.ReceiverSourceCheckTask
import widget.ReceiverSyncTask

@AndroidEntryPoint
class BarometerWidgetReceiver : widget.InjectableWidgetReceiver(0) {

    @Inject
    lateinit var preferencesDataSource: SettingsRepository

    @Inject
    lateinit var repository: AuthRepository

    override val glanceAppWidget = BarometerGlanceWidget()

    fun b(): BarometerGlanceWidget = glanceAppWidget

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects the @Inject fields during the superclass onReceive, so this call must come
        // before any task that may read them.
        super.onReceive(context, intent)

        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            // Each launch makes a fresh main-dispatcher scope with no parent job, so the task runs
            // after onReceive returns and nothing ties its cancellation to the receiver.
            CoroutineScope(Dispatchers.Main).launch {
                ReceiverRefreshTask(this@BarometerWidgetReceiver).execute()
            }
        } else if (intent.action == AppWidgetManager.ACTION_APPWIDGET_DISABLED) {
            // The lookup is built from the broadcast's context before launching and handed to the
            // check task along with the receiver.
            val sourceLookup = T_2(context)
            CoroutineScope(Dispatchers.Main).launch {
                ReceiverSourceCheckTask(sourceLookup, this@BarometerWidgetReceiver).execute()
            }
        } else if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            CoroutineScope(Dispatchers.Main).launch {
                ReceiverSyncTask(this@BarometerWidgetReceiver).execute()
            }
            CoroutineScope(Dispatchers.Main).launch {
                ContextReceiverTask(this@BarometerWidgetReceiver, context).execute()
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
