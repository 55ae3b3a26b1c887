package com.quanoria.android.barometer.settings

internal class LevelNotificationsContentLevelAction(
    private val onLevelChange: (Float) -> Unit,
    private val state: LevelNotificationsUiState,
) : (Float) -> Unit {
    // Maps the slider fraction onto the 850..1050 range.
    override fun invoke(t: Float) {
        // For example, t = 0.5 gives 850 + 0.5 × 200 = 950.
        onLevelChange(850f + t * (1050f - 850f))
    }
}
