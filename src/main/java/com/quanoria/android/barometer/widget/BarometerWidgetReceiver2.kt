/*
 * Handles the same enable, disable and update widget broadcasts as the other receivers, but sends
 * them to its own tasks and passes 1 to the shared superclass. It holds injected settings and
 * aliased repository fields plus one Glance widget instance, which b() returns. After
 * super.onReceive runs, an enabled broadcast starts a refresh task and a disabled one starts a
 * source check built with the broadcast's context. An update starts both a notify coroutine and an
 * update coroutine.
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
import widget.BarometerWidget2NotifyCoroutine
import widget.BarometerWidget2UpdateCoroutine
import widget.ReceiverRefreshTask2
import widget.ReceiverSourceCheckTask2

@AndroidEntryPoint
class BarometerWidgetReceiver2 : widget.InjectableWidgetReceiver(1) {

    @Inject
    lateinit var preferencesDataSource: SettingsRepository

    @Inject
    lateinit var repository: AuthRepository

    override val glanceAppWidget = BarometerGlanceWidget()

    fun b(): BarometerGlanceWidget = glanceAppWidget

    override fun onReceive(context: Context, intent: Intent) {
        // The superclass must run first because Hilt fills preferencesDataSource and repository
        // inside it.
        super.onReceive(context, intent)

        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            CoroutineScope(Dispatchers.Main).launch {
                ReceiverRefreshTask2(this@BarometerWidgetReceiver2).execute()
            }
        } else if (intent.action == AppWidgetManager.ACTION_APPWIDGET_DISABLED) {
            // Built from the context passed in, outside the coroutine, then captured by the
            // launched task.
            val sourceLookup = T_2(context)
            CoroutineScope(Dispatchers.Main).launch {
                ReceiverSourceCheckTask2(sourceLookup, this@BarometerWidgetReceiver2).execute()
            }
        } else if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            // The two update coroutines are launched separately on their own scopes, so neither
            // waits for the other to finish.
            CoroutineScope(Dispatchers.Main).launch {
                BarometerWidget2NotifyCoroutine(this@BarometerWidgetReceiver2).execute()
            }
            CoroutineScope(Dispatchers.Main).launch {
                BarometerWidget2UpdateCoroutine(this@BarometerWidgetReceiver2, context).execute()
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
