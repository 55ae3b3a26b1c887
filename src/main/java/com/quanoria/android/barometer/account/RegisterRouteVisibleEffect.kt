/*
 * Calls onShown once, if visibleState reads true at the moment this suspend function runs.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.State

internal suspend fun RegisterRouteVisibleEffect(

    visibleState: State<Boolean>,

    onShown: () -> Unit,

) {

    if (visibleState.value) onShown()

}
