/*
 * Exposes the widget state as a read-only DataStore by combining cached current barometric data
 * with the temperature, pressure and height unit preferences through BarometerFallbackBlock label
 * 0.
 */
package widget

import android.content.Context
import androidx.datastore.core.DataStore
import app.altimeter.ui.UnitFormatter
import app.preferences.BarometerRepository
import app.barometer.flow.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Read-only DataStore for the widget: combines the current barometric data
 * with the unit preferences into the widget state.
 */
class WidgetDataStore(
    val storageRepository: BarometerRepository,
    val context: Context,
    val preferences: SettingsRepository,
    val display: UnitFormatter
) : DataStore<Any?> {

    /**
     * Each read builds a new combined flow. It emits only after all four sources have emitted, and
     * again on every later change.
     */
    override val data: Flow<Any?>
        get() {
            println("======= WIDGET DATA STORE GET")
            val currentFlow = storageRepository.cacheSource.getCurrentFlow()
            return combine(
                currentFlow,
                preferences.temperatureUnitFlow,
                preferences.pressureUnitFlow,
                preferences.measurementUnitFlow,
                BarometerFallbackBlock(0, this)
            )
        }

    override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? {
        throw NotImplementedError("Not implemented in Todo Data Store")
    }
}
