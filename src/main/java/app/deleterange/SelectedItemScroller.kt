/*
 * Finds the first selected row in listData and passes its index to listState.f. With no selected
 * row, nothing is called.
 */
package app.deleterange

import Q.A_2
import app.ui.model.BarometricDataUI
import Q.f

class SelectedItemScroller(private val viewModel: BarometricDataUI, private val listState: A_2) {
    suspend fun scroll() {
        val index = viewModel.listData.indexOfFirst { it.isSelected }
        if (index != -1) {
            listState.f(index)
        }
    }
}
