package com.quanoria.android.barometer.history

import androidx.compose.foundation.lazy.*
import model.HistoryUiState
import xj.u_2

/**
 * Scrolls the list to the selected week, if there is one.
 */
internal class ChartListSuspendLambda(
    private val state: HistoryUiState,
    private val listState: e_2
) : suspend (u_2) -> Unit {

    override suspend fun invoke(scope: u_2) {
        // indexOfFirst gives -1 when no week is selected or the list is empty, and then the scroll
        // position is left as is.
        val selectedIndex = state.items.indexOfFirst { it.isSelected }
        if (selectedIndex != -1) {
            e_2.g(listState, selectedIndex)
        }
    }
}
