/*
 * Switches the selection to BAROMETER, leaving any entered pressure untouched, unlike the switch
 * to the average source.
 */
package com.quanoria.android.barometer.altimeter

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.tracker.coremodel.AltimeterSource

internal class SourceContentSelectBarometer(@JvmField
public final val selectedSource: MutableState<AltimeterSource>) : Function0<Unit> {
    override operator fun invoke() {
        selectedSource.value = AltimeterSource.BAROMETER
    }
}
