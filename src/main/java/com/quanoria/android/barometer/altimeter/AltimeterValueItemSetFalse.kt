/*
 * Resets the given MutableState<Boolean> to false each time it is invoked. The ShowAd classes set
 * a state of this kind to true.
 */
package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.MutableState

internal class AltimeterValueItemSetFalse(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
