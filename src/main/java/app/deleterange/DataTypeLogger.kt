/*
 * Logs the history data type's ordinal to analytics under DataType, then launches
 * EmitEntryCoroutine on the view model's scope without waiting; the scope argument goes unread.
 */
package app.deleterange

import app.collections.Analytics
import app.chart2.HistoryDataType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DataTypeLogger(
    private val owner: HistoryViewModel,
    private val type: HistoryDataType
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Analytics.logEvent(mapOf(Pair("DataType", type.ordinal.toString())))
        owner.viewModelScope.launch {
            EmitEntryCoroutine(owner, type)(this)
        }
    }
}
