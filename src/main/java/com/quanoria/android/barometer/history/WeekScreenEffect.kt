/*
 * Passes the confirmed data type to the view model through onDataType and does nothing else.
 */
package com.quanoria.android.barometer.history

import com.tallelix.coreui.chart.model.HistoryDataType

internal fun weekScreenEffect(`$viewModel`: HistoryPageViewModel, confirmedDataType: HistoryDataType) {
  `$viewModel`.onDataType(confirmedDataType)
}
