package app.callbacks

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.os.Build

/**
 * Run once when the status view model starts: with a home-screen widget placed but exact alarms not
 * allowed (the widgets' hourly updates need them), it raises the widget alarm dialog, unless that
 * was already dismissed.
 */
class AutosaveNotification(private val viewModel: StatusViewModel) {
    suspend operator fun invoke() {
        val context = viewModel.context
        val widgets = AppWidgetManager.getInstance(context)
        val placed = widgets.installedProviders
            .filter { it.provider.packageName == context.packageName }
            .any { widgets.getAppWidgetIds(it.provider).isNotEmpty() }
        if (!placed || viewModel.widgetShown) return
        val alarms = context.getSystemService(AlarmManager::class.java)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarms.canScheduleExactAlarms()) {
            viewModel.widgetState.emit(true)
        }
    }
}
