/*
 * Starts an export. It logs the event and runs historyViewModelOnExport in a coroutine on the view
 * model's scope.
 */
package com.quanoria.android.barometer.history

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryRouteExportFunction(private val model: HistoryViewModel) :
    () -> Unit {
    override fun invoke() {
        Analytics.instance.logEvent("Barometer_History_Export")
        // Dispatchers.IO keeps the export off the scope's own dispatcher, which the other route
        // handlers here launch on.
        model.viewModelScope.launch(Dispatchers.IO) {
            historyViewModelOnExport(model)
        }
    }
}
