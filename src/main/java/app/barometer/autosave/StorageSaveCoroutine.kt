/*
 * Saves a reading through storageRepository. It then launches a main-dispatcher coroutine that
 * passes the reading to PressureReadingCollector, without waiting for that coroutine.
 */
package app.barometer.autosave

import com.quanoria.android.barometer.datanotifications.AutosaveWorkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.BarometricData

suspend fun AutosaveWorkService.StorageSaveCoroutine(it: BarometricData) {
    storageRepository.saveItem(it)
    scope.launch(Dispatchers.Main) {
        this@StorageSaveCoroutine.PressureReadingCollector(it)
    }
}
