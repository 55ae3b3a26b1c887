/*
 * Logs the received forecast item, then runs autosaveWork on the main dispatcher. It suspends
 * until that work has finished.
 */
package app.barometer.autosave

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService
import app.forecast.ForecastItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun autosaveDataLog(service: AutosaveWorkService, it: ForecastItem) {
    println("======= dont ha eheheheh got $it")
    (withContext(Dispatchers.Main) {
        autosaveWork(service, it)
    })
}
