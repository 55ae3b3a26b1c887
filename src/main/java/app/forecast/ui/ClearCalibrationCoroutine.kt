/*
 * Clears the stored barometer calibration, then shows a success message through the dialog
 * messenger.
 */
package app.forecast.ui

import app.altimeter.ui.DialogMessenger
import com.telvilor.coreui.R

suspend fun clearCalibrationCoroutine(viewModel: TrackerViewModel) {
    viewModel.appRepository.saveBarometerReading(null)
    (viewModel.alerter as DialogMessenger).showSuccess(R.string.calibration_cleared)
}
