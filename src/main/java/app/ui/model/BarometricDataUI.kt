/*
 * One history period ready for display: the week label and its bounds, list rows, chart entries,
 * formatted max, min and average, and flags for custom range, locking and weekly mode.
 */
package app.ui.model

import app.chart2.ChartEntry
import app.chart2.HistoryDataType

data class BarometricDataUI(
    val week: String,
    val weekStart: Long,
    val weekEnd: Long,
    val listData: ArrayList<BarometricDataListUI>,
    val chartEntries: ArrayList<ChartEntry>,
    val isCustomDateRange: Boolean,
    val dataType: HistoryDataType,
    val isLocked: Boolean,
    val max: String,
    val min: String,
    val avg: String,
    val isWeekly: Boolean,
)
