package app.alerts

import android.content.Context
import android.content.Intent
import app.altimeter.ui.UnitFormatter
import app.barometer.flow.SettingsRepository
import app.di.AlertManagerOptions
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The per-view-model alert helper the DI creates anew for each view model that takes one.
 */
class AlertManager(
    val formatter: UnitFormatter,
    val preferences: SettingsRepository,
    val context: Context,
    val dispatcher: CoroutineDispatcher,
    val options: AlertManagerOptions,
) {
    /** Starts the activity the intent names, from the application context (the intent carries FLAG_ACTIVITY_NEW_TASK). */
    fun intentTask(intent: Intent) = context.startActivity(intent)
}
