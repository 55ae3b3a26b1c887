/*
 * Turns a click into a toggle by passing the negation of state.enabled to onCheckedChange; for
 * example, enabled true sends false.
 */
package com.quanoria.android.barometer.settings

import uistate.HigherLowerUiState

private class HigherLowerContentSwitchLambda(
    private val onCheckedChange: (Boolean) -> Unit,
    private val state: HigherLowerUiState,
) : Function0<Unit> {
    override fun invoke() {
        onCheckedChange(!state.enabled)
    }
}
