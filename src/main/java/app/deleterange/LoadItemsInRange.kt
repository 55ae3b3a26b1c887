/*
 * Refreshes the storage repository's forecast list from stored barometric data, running as a
 * suspend function that takes a CoroutineScope.
 */
package app.deleterange

import app.error.TokenResult
import app.model.BarometricData
import app.ui.model.BarometricDataUI
import kotlinx.coroutines.CoroutineScope
import java.util.Date

// Reloads the stored items for the given bounds, or all items when neither bound is set
class LoadItemsInRange(
    private val startTime: Long?,
    private val endTime: Long?,
    private val dashboardViewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (startTime == null && endTime == null) {
            val result = dashboardViewModel.storageRepository.getBarometricData()
            // A result that is not a TokenResult, or one whose value is null, refreshes the
            // forecast list with an empty list.
            @Suppress("UNCHECKED_CAST")
            val items = (result as? TokenResult<*>)?.value as List<BarometricData>?
            dashboardViewModel.storageRepository.refreshForecastList(items ?: emptyList())
        } else {
            // A missing start falls back to the epoch and a missing end to the current time, so
            // start=null and end=1000 reads from Date(0) to Date(1000).
            val start = if (startTime != null) Date(startTime) else Date(0L)
            val end = if (endTime != null) Date(endTime) else Date()
            val items = dashboardViewModel.storageRepository.getItemsInRange(start, end)
            dashboardViewModel.storageRepository.refreshForecastList(items)
        }
    }
}
