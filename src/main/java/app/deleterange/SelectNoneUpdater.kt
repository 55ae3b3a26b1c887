/*
 * Republishes the current comparison rows as a new container, after ChartUtils.updateItemsFlag
 * runs on them with checked set to false.
 */
package app.deleterange

import app.ads.internal.ChartUtils
import app.ui.model.ComparisonDataUIContainer

class SelectNoneUpdater(private val viewModel: PressureViewModel) {
    suspend fun update() {
        viewModel.itemsFlow.emit(
            ComparisonDataUIContainer(
                ChartUtils.updateItemsFlag(viewModel.items.value.data, checked = false)
            )
        )
    }
}
