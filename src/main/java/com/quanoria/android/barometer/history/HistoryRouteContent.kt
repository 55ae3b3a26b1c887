/*
 * Holds the arguments of one HistoryRoute call and replays that call whenever it is invoked with a
 * Composer, so the route can be composed again with the same callbacks, modifier and view model.
 */
package com.quanoria.android.barometer.history

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class HistoryRouteContent(
    val onSave: () -> Unit,
    val onExport: () -> Unit,
    val modifier: Modifier,
    val viewModel: HistoryViewModel,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value passed to invoke is ignored. The stored flags, with their lowest bit
        // set, go through updateChangedFlags instead, and the default flags are passed on as
        // stored.
        HistoryRoute(
            onSave,
            onExport,
            modifier,
            viewModel,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
