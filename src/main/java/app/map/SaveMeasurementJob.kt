/*
 * Saves a measurement through the view model's repository, raises savedFlow, then shows a success
 * message through the alerter cast to DialogMessenger.
 */
package app.map

import com.telvilor.coreui.R

import app.model.BarometricData
import app.altimeter.ui.DialogMessenger

class SaveMeasurementJob(
    private val viewModel: MeasurementViewModel,
    private val measurement: BarometricData
) {
    
    suspend fun run() {
        viewModel.storageRepository.saveItem(measurement)
        viewModel.savedFlow.emit(true)
        (viewModel.alerter as DialogMessenger).showSuccess(
            R.string.measurement_saved
        )
    }
}
