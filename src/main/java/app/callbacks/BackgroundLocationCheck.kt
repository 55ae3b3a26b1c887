/*
 * Checks, in order, the requirements for location tracking while at least one widget is placed,
 * and stops at the first one that fails. Each permission step emits true on its flow while that
 * permission is missing and not yet asked, and false otherwise. Tracking starts only when every
 * step passes and preferences do not disable it.
 */
package app.callbacks

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.glance.appwidget.GlanceAppWidgetManager
import kotlinx.coroutines.CoroutineScope

class BackgroundLocationCheck(
    private val container: StatusViewModel
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        val tracker = container.locationTracker
        val context = container.context
        val widgetIds = GlanceAppWidgetManager(context)
            .getGlanceIds(container.widgetReceiver.glanceAppWidget.javaClass)
        // Nothing to check while no widget is placed
        if (widgetIds.isEmpty()) return
        // If foreground permission is missing but was already asked, this step falls through and
        // emits false, so the later steps still run.
        if (!tracker.hasLocationPermission() && !container.locationPermissionAsked) {
            container.locationPermissionFlow.emit(true)
            return
        }
        container.locationPermissionFlow.emit(false)
        // Background location is a separate permission only above API 28. When it is missing, this
        // step returns whether or not it was asked, so tracking never starts without it.
        if (Build.VERSION.SDK_INT > 28 && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!container.backgroundPermissionAsked) {
                container.backgroundPermissionFlow.emit(true)
            }
            return
        }
        container.backgroundPermissionFlow.emit(false)
        if (!container.preferences.isTrackingDisabled()) {
            tracker.startTracking()
        }
    }
}
