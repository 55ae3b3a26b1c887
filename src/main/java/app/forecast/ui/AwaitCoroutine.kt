package app.forecast.ui

internal suspend fun AwaitCoroutine(viewModel: TrackerViewModel) {
    // This suspends until the preferences setter finishes storing null as the pressure unit value.
    viewModel.preferences.setPressureUnitValue(null)
}
