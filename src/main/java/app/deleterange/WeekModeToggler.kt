/*
 * Flips the dashboard's week mode, suspends for 50 ms, then reads the week and month entries.
 * Nothing else is written.
 */
package app.deleterange

import kotlinx.coroutines.delay

class WeekModeToggler(
    private val viewModel: DashboardViewModel,
) {
    suspend operator fun invoke() {
        viewModel.weekMode.value = !viewModel.weekMode.value

        delay(50)

        val empty = viewModel.weekEntries.value.isEmpty()
        if (empty || !viewModel.weekMode.value) {
            if (viewModel.monthEntries.value.isNotEmpty() && !viewModel.weekMode.value) {
                println("======== week mode ${viewModel.monthEntries.value.size - 1}")
            }
        }
    }
}
