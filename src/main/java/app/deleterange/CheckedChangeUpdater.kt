/*
 * Applies a checkbox change to one comparison row: its on and lock flags take the new value, and a
 * copy of the current list holding that row is republished through itemsFlow.
 */
package app.deleterange

import app.ui.model.ComparisonDataUI
import app.ui.model.ComparisonDataUIContainer

class CheckedChangeUpdater(private val `item`: ComparisonDataUI, private val checked: Boolean, private val viewModel: PressureViewModel) {
    suspend fun update() {
        println("========= comparisontap checked change ${`item`.isOn} ${`item`.isCompareItem} ${checked}")
        val updated = viewModel.items.value.data.toMutableList()
        `item`.isOn = checked
        `item`.chartEntries.isLocked = checked
        // Rows are matched by id, and the mutated row is put back at the same index, so list order
        // is kept.
        val index = updated.indexOfFirst { it.id == `item`.id }
        updated.removeAt(index)
        updated.add(index, `item`)
        viewModel.itemsFlow.emit(
            ComparisonDataUIContainer(
                data = updated
            )
        )
    }
}
