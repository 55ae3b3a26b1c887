/*
 * Handles a delete request for a date range. It logs the event, then calls
 * historyViewModelOnDelete in a coroutine on the view model's scope.
 */
package com.quanoria.android.barometer.history

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HistoryRouteDeleteFunction(private val model: HistoryViewModel) :
    (Long?, Long?) -> Unit {
    /**
     * Either bound may be null. Both are passed on exactly as given.
     */
    override fun invoke(startDate: Long?, endDate: Long?) {
        Analytics.instance.logEvent("Barometer_History_Delete")
        model.viewModelScope.launch {
            historyViewModelOnDelete(startDate, endDate, model)
        }
    }
}
