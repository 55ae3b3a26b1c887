/*
 * Gathers widget items for a forecast item through widgetDataUpdater and hands the resulting list
 * to processWidgetItems.
 */
package app.barometer.autosave

import com.quanoria.android.barometer.datanotifications.AutosaveWorkServiceDataSync
import app.forecast.ForecastItem

suspend fun AutosaveWorkServiceDataSync.DataSyncUploadCoroutine(it: ForecastItem) {
    val list = widgetDataUpdater.collectWidgetItems(it)

    this.processWidgetItems(list)
}
