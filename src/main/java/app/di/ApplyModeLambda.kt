/*
 * Stores a chosen reading source and an optional value, then pushes that source's cached reading
 * into the shared flow. This lets the screen switch sources without waiting for a new sensor
 * update.
 */
package app.di

import app.barometer.flow.SetEnumOrdinalParam
import app.model.ParamType
import app.settings3.AppSettings
import kotlinx.coroutines.CoroutineScope

class ApplyModeLambda(private val viewModel: WeatherViewModel, private val mode: ParamType, private val threshold: Float?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The DataStore write is awaited before the repository save and the emit. The stored mode
        // is therefore already current when the reading reaches readingFlow.
        viewModel.preferences.dataStore.updateData(SetEnumOrdinalParam(mode, null) as suspend (AppSettings) -> AppSettings)
        viewModel.appRepository.saveAltitude(threshold)
        // Only AVERAGE and BAROMETER have cached readings. Any other mode emits nothing, and a
        // null cache leaves readingFlow as it was.
        if (mode == ParamType.AVERAGE) {
            viewModel.averageReading?.let { viewModel.readingFlow.emit(it) }
        } else if (mode == ParamType.BAROMETER) {
            viewModel.barometerReading?.let { viewModel.readingFlow.emit(it) }
        }
    }
}
