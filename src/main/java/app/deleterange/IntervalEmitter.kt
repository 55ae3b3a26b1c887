package app.deleterange

import app.ui.model.DateRangeUI

/**
 * Formats [startTime] and [endTime] with the repository's formatter
 * and emits them as a [DateRangeUI] to the selected entry.
 */
class IntervalEmitter(
    val repository: DashboardViewModel,
    val startTime: Long,
    val endTime: Long
) {

    suspend fun emit() {
        // Both ends use the same argument 2, so they format alike.
        val startString = repository.formatter.formatDate(2, startTime)
        val endString = repository.formatter.formatDate(2, endTime)

        // Text is "<start> - <end>"; start and end keep raw millis.
        val rangeUI = DateRangeUI(startMillis = startTime, endMillis = endTime, readable = "$startString - $endString")
        repository.selectedEntry.emit(rangeUI)
    }
}
