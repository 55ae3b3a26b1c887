/*
 * Saves a reading with its notes and source, signals the flow, then confirms to the user.
 */
package app.forecast.ui

import app.altimeter.ui.DialogMessenger
import app.model.BarometricData
import app.model.MeasurementSource
import com.telvilor.coreui.R

suspend fun saveMeasurementCoroutine(
    viewModel: TrackerViewModel,
    request: MeasurementSource,
    measurement: BarometricData,
    key: String
) {
    // Both fields are set before the save, so the stored item already carries them.
    measurement.wellBeing = request
    measurement.notes = key
    viewModel.storageRepository.saveItem(measurement)
    // This signal is sent only after saveItem returns. If the save throws, neither the signal nor
    // the message happens.
    viewModel.measurementFlow.emit(true)
    (viewModel.alerter as DialogMessenger).showSuccess(R.string.measurement_saved)
}
