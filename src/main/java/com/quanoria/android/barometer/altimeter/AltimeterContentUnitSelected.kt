/*
 * Turns a position into a MeasurementUnit and hands it to onUnitSelected. The index must lie
 * within MeasurementUnit.entries, or entries[index] throws.
 */
package com.quanoria.android.barometer.altimeter

import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit

internal class AltimeterContentUnitSelected(
    private val onUnitSelected: (MeasurementUnit) -> Unit,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val unit = MeasurementUnit.entries[index]
        onUnitSelected(unit)
    }
}
