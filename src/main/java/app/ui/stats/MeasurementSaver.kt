/*
 * Persists one barometric reading through the view model's storage repository, then shows a
 * success message through its alerter.
 */
package app.ui.stats

import app.altimeter.ui.DialogMessenger
import app.model.BarometricData
import com.telvilor.coreui.R

class MeasurementSaver(
  private val viewModel: WeatherViewModel,
  private val location: BarometricData,

  ) {

  suspend fun save() {
    viewModel.storageRepository.saveItem(location)
    (viewModel.alerter as DialogMessenger).showSuccess(R.string.measurement_saved)
  }
}
