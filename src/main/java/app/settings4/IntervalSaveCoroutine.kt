package app.settings4

import autosave.AutosaveInterval

class IntervalSaveCoroutine(
    private val viewModel: SettingsViewModel,
    private val interval: AutosaveInterval
) {

    suspend fun run() {
        val millis = interval.millis
        // The preference is stored before the alarm is touched, so it is saved even if scheduling
        // fails.
        viewModel.preferences.setAutosaveInterval(millis)
        val repository = viewModel.repository
        // NONE cancels the pending alarm rather than scheduling one.
        if (interval == AutosaveInterval.NONE) {
            val serviceIntent = repository.alarmIntent()
            repository.alarmManager.cancel(serviceIntent)
        } else {
            repository.scheduleAutosave(interval.millis)
        }
    }
}
