/*
 * Converts a manually entered calibration value by the selected pressure unit, saves its
 * difference from the calculated altitude, and shows the converted value as a success message.
 */
package app.forecast.ui

import app.altimeter.ui.DialogMessenger
import app.registry.RegistryProvider
import com.telvilor.coreui.R

internal suspend fun ManualCalibrationCoroutine(
    viewModel: TrackerViewModel,
    calibrationFloat: Float?,
    calculatedAltitude: Float,
) {
    val pressureUnit = viewModel.preferences.getPressureUnit()
    // Scale the entered value by the factor of the selected pressure unit
    val calibrationSet = when (pressureUnit.ordinal) {
        // calibrationFloat must be non-null for ordinals 0 to 6. Ordinal 1 with 1.2 gives 1200,
        // and any ordinal outside that range throws.
        0 -> calibrationFloat!!
        1 -> calibrationFloat!! * 1000
        2 -> calibrationFloat!!
        3 -> calibrationFloat!! * 10
        4 -> calibrationFloat!! * 1.3332237f
        5 -> calibrationFloat!! * 68.94757f
        6 -> calibrationFloat!! * 33.8639f
        else -> throw NoWhenBranchMatchedException()
    }

    val text = calibrationSet.toString()
    RegistryProvider.registry
    mapOf("ManualCalibration" to text)
    // For example, 1013 entered with ordinal 0 and an altitude of 20 saves 993.
    viewModel.appRepository.saveBarometerReading(calibrationSet - calculatedAltitude)
    val context = viewModel.context
    val calibrationSetLabel = context.getString(R.string.calibration_set)
    val alerter = viewModel.alerter
    val display = viewModel.eventSink
    val formatted = display.formatPressure(context, viewModel.preferences.getPressureUnit(), calibrationSet)
    (alerter as DialogMessenger).showSuccessText("$calibrationSetLabel $formatted")
}
