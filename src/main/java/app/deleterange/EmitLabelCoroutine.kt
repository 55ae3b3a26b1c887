/*
 * Passes the given label to the searchQuery flow's emit, suspending the caller.
 */
package app.deleterange

import kotlinx.coroutines.FlowPreview

@FlowPreview
internal suspend fun DashboardViewModel.emitLabel(currentLabel: String) =
    searchQuery.emit(currentLabel)
