/*
 * Saves a chosen autosave interval to preferences, then applies it. The none choice cancels the
 * alarm for the intent the repository builds, and any other choice starts autosave at that
 * interval's millis.
 */
package app.settings4

import com.quanoria.android.barometer.settings.model.AutosaveInterval

class IntervalSaveCoroutine(
    private val viewModel: SettingsViewModel,
    private val interval: AutosaveInterval
) {

    suspend fun run() {
        val millis = interval.millis
        viewModel.preferences.setAutoSaveInterval(millis)
        val repository = viewModel.repository
        if (interval == AutosaveInterval.NONE) {
            val serviceIntent = repository.buildType0Intent()
            repository.alarmManager.cancel(serviceIntent)
        } else {
            repository.startAutosaveWithInterval(interval.millis)
        }
    }
}
