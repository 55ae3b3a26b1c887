/*
 * Builds a level flow from the stored level settings and the last saved pressure, then collects it
 * on the IO dispatcher. Each reading is handed to StorageSaveCoroutine in its own coroutine on the
 * service scope.
 */
package app.barometer.autosave

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

suspend fun AutosaveWorkService.BarometerSyncCoroutine2() {
    val levelFlow = barometerRepository.buildLevelFlow(
        preferences.getLevelSettings(),
        preferences.dataStore.data.map { preferences.lastPressure(it) }.first()
    )
    val ioFlow = levelFlow.flowOn(Dispatchers.IO)
    // collectLatest suspends until the flow completes, so the lines after it run only after that.
    ioFlow.collectLatest { reading ->
        scope.launch { this@BarometerSyncCoroutine2.StorageSaveCoroutine(reading) }
    }
    val it = preferences.getLevelSettings()
    println("======= dont ha eheheheh start $it")
}
