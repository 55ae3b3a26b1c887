/*
 * Sets showRationale true whenever the controller's b() differs from nb.d_2.a; otherwise leaves it
 * untouched.
 */
package com.quanoria.android.barometer.settings

import androidx.compose.runtime.MutableState

internal suspend fun LevelNotificationsRouteGrantedEffect(
    permissionController: nb.b_2,
    showRationale: MutableState<Boolean>,
) {
    if ((permissionController as nb.a_2).b() != nb.d_2.a) {
        showRationale.value = true
    }
}
