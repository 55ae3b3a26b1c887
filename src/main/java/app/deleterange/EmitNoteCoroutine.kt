/*
 * Passes the given note to searchQuery's emit, the same flow that emitLabel uses.
 */
package app.deleterange

import kotlinx.coroutines.FlowPreview

@FlowPreview
internal suspend fun DashboardViewModel.emitNote(note: String) = searchQuery.emit(note)
