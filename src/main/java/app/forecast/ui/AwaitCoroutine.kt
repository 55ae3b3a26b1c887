package app.forecast.ui

internal suspend fun AwaitCoroutine(viewModel: TrackerViewModel) {
    // This suspends until the preferences setter finishes clearing the access token.
    viewModel.preferences.setAccountAccessToken(null)
}
