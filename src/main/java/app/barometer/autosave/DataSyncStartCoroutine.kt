/*
 * Logs a forecast item, then switches to the main dispatcher and passes the item to
 * DataSyncUploadCoroutine, suspending until that call returns.
 */
package app.barometer.autosave

import com.quanoria.android.barometer.datanotifications.AutosaveWorkServiceDataSync
import app.forecast.ForecastItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AutosaveWorkServiceDataSync.DataSyncStartCoroutine(it: ForecastItem) {
    println("======= dont ha eheheheh got $it")
    withContext(Dispatchers.Main) {
        this@DataSyncStartCoroutine.DataSyncUploadCoroutine(it)
    }
}
