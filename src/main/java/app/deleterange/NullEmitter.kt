package app.deleterange

/**
 * Sets the currently selected entry in the repository to null,
 * effectively clearing any selection state.
 */
class NullEmitter(val repository: DashboardViewModel) {

    suspend fun emit() {
        // Null, not an empty range, marks that nothing is selected.
        repository.selectedEntry.emit(null)
    }
}
