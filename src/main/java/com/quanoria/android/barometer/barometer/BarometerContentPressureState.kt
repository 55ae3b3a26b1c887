package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.MutableState

/**
 * Lambda-Klasse, die den empfangenen Wert in einen Mutable-State übernimmt.
 *
 * @param pressureState Der Mutable-State, in den der empfangene Wert geschrieben wird
 */
class BarometerContentPressureState(private val pressureState: MutableState<Any?>) : (Any) -> Unit {

    /**
     * Wird aufgerufen, um den Wert zu setzen.
     *
     * @param p0 Neuer Wert
     */
    override fun invoke(p0: Any) {
        // Any value is accepted because the state is typed Any?. Writing it makes every reader of
        // the state recompose.
        pressureState.value = p0
    }
}
