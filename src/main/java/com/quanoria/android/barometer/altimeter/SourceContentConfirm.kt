/*
 * Hands the currently chosen source and entered pressure to onSave.
 */
package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.tracker.coremodel.AltimeterSource

internal class SourceContentConfirm(
    @JvmField
    public final val onSave: Function2<AltimeterSource, Float?, Unit>,
    @JvmField
    public final val selectedSource: MutableState<AltimeterSource>,
    @JvmField
    public final val pressure: MutableState<Float?>
) : Function0<Unit> {
    override operator fun invoke() {
        // Both states are read at call time, so the latest selection and a possibly null pressure
        // are passed on.
        this.onSave.invoke(this.selectedSource.value, this.pressure.value)
        return
    }
}
