/*
 * Passes the given entry to the emit of the view model's pressureUnit flow, suspending the caller.
 */
package app.deleterange

import app.chart2.HistoryDataType
import kotlinx.coroutines.FlowPreview

@FlowPreview
internal suspend fun HistoryViewModel.emitEntry(entry: HistoryDataType) =
    pressureUnit.emit(entry)
