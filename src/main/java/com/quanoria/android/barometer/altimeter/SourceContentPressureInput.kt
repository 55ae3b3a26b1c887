/*
 * Turns text typed into the pressure field into a stored value, or warns the user when it is out
 * of range.
 */
package com.quanoria.android.barometer.altimeter

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import formatter.UnitValueFormatter
import formatter.ValueFormatter

// Parses the entered pressure and stores it in hPa when it lies in 950..1050 hPa.
internal class SourceContentPressureInput(
    @JvmField
    public final val unit: PressureUnit,
    @JvmField
    public final val context: Context,
    @JvmField
    public final val formatter: ValueFormatter,
    @JvmField
    public final val pressure: MutableState<Float?>
) : Function1<String, Unit> {
    override operator fun invoke(p0: String) {
        // Text that is not a number, such as an empty field, is ignored silently: no state change
        // and no toast.
        val value: Float? = p0.toFloatOrNull()
        if (value != null) {
            val pressureHpa: Float = SourceBottomSheetKt.toHectopascals(value, this.unit)
            // Both bounds are inclusive: an entry converting to 1050 hPa is stored, while one
            // converting to 1051 hPa only shows the warning.
            if (950.0 <= pressureHpa && pressureHpa <= 1050.0) {
                this.pressure.value = SourceBottomSheetKt.toHectopascals(value, this.unit)
            } else {
                val message: String = this.context.getString(R.string.value_out_of_bounds)
                // The formatter has to be a UnitValueFormatter; any other type makes this cast
                // throw.
                val unitFormatter: UnitValueFormatter = this.formatter as UnitValueFormatter
                // The toast lists the allowed range formatted in the user's unit, so the bounds
                // read in the same unit they typed.
                Toast.makeText(
                    this.context,
                    message + " (" + unitFormatter.format(950.0F, this.unit) + " - " + unitFormatter.format(1050.0F, this.unit) + ")",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
