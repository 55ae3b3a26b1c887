package app.deleterange

import app.chart2.HistoryDataType

/**
 * Emits [range] as the repository's selected data type.
 */
class ValueEmitter(
    val repository: DashboardViewModel,
    val range: HistoryDataType
) {

    suspend fun emit() {
        // Only the data type changes; the selected entry is left as is.
        repository.pressureState.emit(range)
    }
}
