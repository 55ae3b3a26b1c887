/*
 * Switches the selection to AVERAGE and clears any entered pressure.
 */
package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.tracker.coremodel.AltimeterSource

internal class SourceContentSelectAverage(
    @JvmField
    public final val selectedSource: MutableState<AltimeterSource>,
    @JvmField
    public final val pressure: MutableState<Float?>
) : Function0<Unit> {
    override operator fun invoke() {
        selectedSource.value = AltimeterSource.AVERAGE
        // With the pressure cleared, a later confirm passes null.
        pressure.value = null
    }
}
