package app.map

suspend fun MapViewModel.checkSubscription() {
    // Only emits true; nothing here resets alerter to false.
    if (preferences.shouldShowMapInfo()) {
        alerter.emit(true)
    }
}
