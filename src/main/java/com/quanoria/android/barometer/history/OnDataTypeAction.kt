/*
 * Switches the history page to another chart data type by emitting it into the view model's
 * dataType flow.
 */
package com.quanoria.android.barometer.history

import com.tallelix.coreui.chart.model.HistoryDataType

internal class OnDataTypeAction(private val viewModel: HistoryPageViewModel, private val dataType: HistoryDataType) {
    suspend fun execute() {
        viewModel.dataType.emit(dataType)
    }
}
