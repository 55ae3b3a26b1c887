/*
 * Handles a confirm click by starting a coroutine on viewModelScope that runs onConfirmModel;
 * invoke returns without waiting for it to finish.
 */
package com.quanoria.android.barometer.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class HigherLowerRouteConfirmLambda(
    private val model: HigherLowerViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.viewModelScope.launch {
            model.onConfirmModel()
        }
    }
}
