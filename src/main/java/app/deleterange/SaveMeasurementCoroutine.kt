/*
 * Saves one reading through storageRepository, then shows a success message. alerter must be a
 * DialogMessenger, or the cast throws after the save has already happened.
 */
package app.deleterange

import app.altimeter.ui.DialogMessenger
import app.model.BarometricData
import com.telvilor.coreui.R
import kotlinx.coroutines.FlowPreview

@FlowPreview
internal suspend fun DashboardViewModel.saveMeasurement(data: BarometricData) {
    storageRepository.saveItem(data)
    (alerter as DialogMessenger).showSuccess(R.string.measurement_saved)
}
