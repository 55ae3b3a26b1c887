/*
 * Collects widget items for the given forecast area from the service settings. It passes that
 * result straight to AutosaveWorkService.dispatchNotifications.
 */
package app.barometer.autosave

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService
import app.forecast.ForecastItem

suspend fun autosaveWork(service: AutosaveWorkService, area: ForecastItem) {
    service.settings.collectWidgetItems(area).also {
        AutosaveWorkService.dispatchNotifications(service, it)
    }
}
