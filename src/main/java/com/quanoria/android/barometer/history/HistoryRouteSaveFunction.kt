/*
 * Saves the repository's current reading. It logs the event, converts the reading to its storage
 * entity and stores that entity through historyViewModelSave on the view model's scope.
 */
package com.quanoria.android.barometer.history

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mapping.toStorageEntity

class HistoryRouteSaveFunction(private val model: HistoryViewModel) :
    () -> Unit {
    override fun invoke() {
        Analytics.instance.logEvent("Barometer_History_Save")
        // If there is no reading, or the conversion yields null, nothing is launched. The event
        // has still been logged.
        model.repository.reading?.toStorageEntity()?.let {
            model.viewModelScope.launch {
                historyViewModelSave(model, it)
            }
        }
    }
}
