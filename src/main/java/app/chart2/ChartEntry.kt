/*
 * Holds one chart point with its item, data type and value.
 */
package app.chart2

data class ChartEntry(
    val itemId: Long, val type: HistoryDataType, val value: Float, val entry: ChartPoint
)
