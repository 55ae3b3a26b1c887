/*
 * Forwards startDate unchanged to storageRepository.refreshForecastsSince and waits for it to
 * finish.
 */
package app.deleterange

import kotlinx.coroutines.FlowPreview

@FlowPreview
internal suspend fun HistoryViewModel.removeBefore(startDate: Long) {
    storageRepository.refreshForecastsSince(startDate)
}
