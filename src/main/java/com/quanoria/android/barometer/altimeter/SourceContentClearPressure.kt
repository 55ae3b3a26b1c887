/*
 * Sets the shared pressure state to null, discarding any entered value.
 */
package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.MutableState

internal class SourceContentClearPressure(@JvmField
public final val pressure: MutableState<Float?>) : Function0<Unit> {
    override operator fun invoke() {
        pressure.value = null
    }
}
