/*
 * Passes the range value to selectedRange's emit, suspending until it returns.
 */
package app.deleterange

import kotlinx.coroutines.FlowPreview

@FlowPreview
internal suspend fun HistoryViewModel.emitTimestamp(range: Long) =
    selectedRange.emit(range)
