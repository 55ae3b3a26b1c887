package app.map

suspend fun MapViewModel.checkSubscription() {
    // Only emits true; onMapInfoDismissed resets it to false.
    if (preferences.shouldShowMapInfo()) {
        errorState.emit(true)
    }
}
