/*
 * Marks a history item as selected by emitting its id into selectedId.
 */
package com.quanoria.android.barometer.history

internal class OnItemSelectedAction(private val viewModel: HistoryPageViewModel, private val id: Long) {
    suspend fun execute() {
        viewModel.selectedId.emit(id)
    }
}
