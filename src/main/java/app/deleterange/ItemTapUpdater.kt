/*
 * Makes one row the reference for the comparison list and republishes the list. The tapped row is
 * switched on, locked, marked first and marked as compare item, and its trends are cleared. Every
 * other row loses those marks and gets its max, min and average trends recomputed by ChartUtils
 * against the tapped row's values. Rows are changed in place inside a copy of the current list,
 * which is then emitted as a new container.
 */
package app.deleterange

import app.ui.model.ComparisonDataUI
import app.ui.model.ComparisonDataUIContainer

class ItemTapUpdater(private val tappedItem: ComparisonDataUI, private val viewModel: PressureViewModel) {
    suspend fun update() {
        println("========= comparisontap ${tappedItem.timePeriod} ${tappedItem.isOn} ${tappedItem.isCompareItem}")
        // The latest published list; before any emit this is empty, and an empty container is
        // emitted.
        val data = viewModel.items.value.data
        val context = viewModel.context
        val display = viewModel.display
        val pressureUnit = viewModel.preferences.getPressureUnit()
        val updated = data.toMutableList()
        for (index in 0 until updated.size) {
            val item = updated[index]
            val id = item.id
            // Matched by id, so an equal-id row in the list becomes the reference, not just the
            // same object.
            if (item.id == tappedItem.id) {
                item.isOn = true
                item.chartEntries.isLocked = true
                item.chartEntries.isFirst = true
                item.isCompareItem = true
                item.maxTrend = null
                item.minTrend = null
                item.averageTrend = null
            } else {
                item.chartEntries.isFirst = false
                item.isCompareItem = false
                item.maxTrend = app.ads.internal.ChartUtils.createDeltaLabel(
                    context,
                    item.max,
                    tappedItem.max,
                    display,
                    pressureUnit
                ).trend
                item.minTrend = app.ads.internal.ChartUtils.createDeltaLabel(
                    context,
                    item.min,
                    tappedItem.min,
                    display,
                    pressureUnit
                ).trend
                item.averageTrend = app.ads.internal.ChartUtils.createDeltaLabel(
                    context,
                    item.avg,
                    tappedItem.avg,
                    display,
                    pressureUnit
                ).trend
            }
            // Puts the changed row back at the position of the first row with its id; with unique
            // ids it stays where it was.
            val indexOfItem = updated.indexOfFirst { it.id == id }
            updated.removeAt(indexOfItem)
            updated.add(indexOfItem, item)
        }
        viewModel.itemsFlow.emit(
            ComparisonDataUIContainer(
                data = updated
            )
        )
    }
}
