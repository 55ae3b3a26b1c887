/*
 * Routes widget lifecycle broadcasts for a third receiver, which passes 2 to the shared superclass
 * and sends each action to its own coroutine classes. Hilt-injected settings and aliased
 * repository fields sit beside a single Glance widget instance, which b() returns. onReceive
 * defers to the superclass first. It then starts a notify coroutine for enabled and a cleanup
 * coroutine for disabled, giving the cleanup a lookup made from the context. An update starts a
 * refresh coroutine and an update coroutine.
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
import widget.BarometerWidget3CleanupCoroutine
import widget.BarometerWidget3NotifyCoroutine
import widget.BarometerWidget3RefreshCoroutine
import widget.BarometerWidget3UpdateCoroutine

@AndroidEntryPoint
class BarometerWidgetReceiver3 : widget.InjectableWidgetReceiver(2) {

    @Inject
    lateinit var preferencesDataSource: SettingsRepository

    @Inject
    lateinit var repository: AuthRepository

    override val glanceAppWidget = BarometerGlanceWidget()

    fun b(): BarometerGlanceWidget = glanceAppWidget

    override fun onReceive(context: Context, intent: Intent) {
        // Must precede the branches, because the superclass call is where Hilt fills
        // preferencesDataSource and repository.
        super.onReceive(context, intent)

        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            // Note that our widget was added to the Home Screen
            CoroutineScope(Dispatchers.Main).launch {
                BarometerWidget3NotifyCoroutine(this@BarometerWidgetReceiver3).execute()
            }
        } else if (intent.action == AppWidgetManager.ACTION_APPWIDGET_DISABLED) {
            // Note that our widget was removed from the Home Screen
            val sourceLookup = T_2(context)
            CoroutineScope(Dispatchers.Main).launch {
                BarometerWidget3CleanupCoroutine(sourceLookup, this@BarometerWidgetReceiver3).execute()
            }
        } else if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            // Each launch builds an unparented main-thread scope, and the two update coroutines
            // are not joined, so neither waits for the other.
            CoroutineScope(Dispatchers.Main).launch {
                BarometerWidget3RefreshCoroutine(this@BarometerWidgetReceiver3).execute()
            }
            CoroutineScope(Dispatchers.Main).launch {
                BarometerWidget3UpdateCoroutine(this@BarometerWidgetReceiver3, context).execute()
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Only forwards to the superclass, with no extra work per widget id.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
