/*
 * Handles an add click: reads amountFlow.value synchronously, before launching, then calls
 * onAddAmount with that amount in a coroutine on viewModelScope.
 */
package com.quanoria.android.barometer.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class HigherLowerRouteAddLambda(
    private val model: HigherLowerViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val amount = model.amountFlow.value
        model.viewModelScope.launch {
            model.onAddAmount(amount)
        }
    }
}
