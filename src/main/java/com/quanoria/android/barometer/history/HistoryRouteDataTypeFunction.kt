/*
 * Handles a newly chosen chart data type. It logs an analytics event that carries the type's name,
 * then passes the type to historyViewModelOnDataType in a coroutine on the view model's scope.
 */
package com.quanoria.android.barometer.history

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import com.tallelix.coreui.chart.model.HistoryDataType
import kotlinx.coroutines.launch

class HistoryRouteDataTypeFunction(private val model: HistoryViewModel) : (HistoryDataType) -> Unit {

    override fun invoke(type: HistoryDataType) {
        Analytics.instance.logEvent("Barometer_History_DataType", mapOf("type" to type.name))
        model.viewModelScope.launch {
            historyViewModelOnDataType(model, type)
        }
    }
}
