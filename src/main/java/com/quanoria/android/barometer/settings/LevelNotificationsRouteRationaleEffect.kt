package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun LevelNotificationsRouteRationaleEffect(
    notGranted: State<Boolean>,
    showRationale: MutableState<Boolean>,
) {
    // Shows the rationale only when notGranted is true; otherwise leaves it unchanged.
    if (notGranted.value) {
        showRationale.value = true
    }
}
