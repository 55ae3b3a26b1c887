/*
 * Forwards a chosen MeasurementUnit to the view model by launching AltimeterViewModelSetUnitBlock
 * in its viewModelScope. Unlike the source callback, it logs no analytics event.
 */
package com.quanoria.android.barometer.altimeter

import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import extensions.viewModelScope
import util.launch

internal class AltimeterRouteUnitCallback(
    private val model: AltimeterViewModel,
) : (MeasurementUnit) -> Unit {
    override fun invoke(unit: MeasurementUnit) {
        model.viewModelScope.launch(block = AltimeterViewModelSetUnitBlock(model, unit))
    }
}
