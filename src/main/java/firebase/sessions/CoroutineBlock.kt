package firebase.sessions

import android.hardware.Sensor
import android.hardware.SensorManager
import app.di.WeatherViewModel
import app.forecast.ForecastItem
import app.gauge.GaugeData
import app.model.ParamType
import app.model.WeatherUiState
import app.reading.AltitudeSource
import app.reading.SensorReading
import app.units.MeasurementUnit
import app.units.PressureUnit
import com.tallelix.coreui.gauge.GaugeType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The altimeter's screen state from its view model's flows, in this order: the reading of the
 * chosen source, the chosen source, the latest weather (its place names the screen), the
 * measurement unit, the pressure unit and the manual sea-level pressure. [kind] 2 is this mapping.
 */
class CoroutineBlock(
    kind: Int,
    private val flows: Array<Flow<*>>,
    private val owner: WeatherViewModel,
) : Flow<WeatherUiState> {

    override suspend fun collect(collector: FlowCollector<WeatherUiState>) {
        @Suppress("UNCHECKED_CAST")
        combine(flows.toList() as List<Flow<Any?>>) { values -> state(values) }.collect(collector)
    }

    private fun state(values: Array<Any?>): WeatherUiState {
        // The casts follow the order of the flows above.
        val reading = values[0] as SensorReading?
        val source = values[1] as ParamType
        val weather = values[2] as ForecastItem?
        val unit = values[3] as MeasurementUnit
        val pressureUnit = values[4] as PressureUnit
        val manualCalibration = values[5] as Float?
        val title = weather?.address?.label()
        val hasSensor = owner.context.getSystemService(SensorManager::class.java)?.getDefaultSensor(Sensor.TYPE_PRESSURE) != null
        // Before any reading the state is empty but keeps the chosen source.
        if (reading == null) {
            return WeatherUiState(
                null, true, false, source, title, pressureUnit, unit, manualCalibration, hasSensor,
                GaugeData(GaugeType.ALTIMETER, 0f, 10000f, false, 0f),
            )
        }
        // A reading of the other source, arriving before the switch shows in the readings, hides
        // the altitude and asks for calibration, like a reading that needs it.
        val matches = reading.sensorType == AltitudeSource.AVERAGE && source == ParamType.AVERAGE ||
            reading.sensorType == AltitudeSource.BAROMETER && source == ParamType.BAROMETER
        // A filtered reading is a stand-in that waits for calibration (the first one, or a
        // barometer not ready yet); only one from a present source can be shown or switched to.
        val usable = reading.hasValue && reading.fromBarometer
        val hasAltitude = !reading.filtered && usable && matches
        // The gauge spans 0 to 10000 in the chosen unit: feet are 3.28084 a metre.
        val gaugeValue = when {
            !hasAltitude -> 0f
            unit == MeasurementUnit.METRIC -> reading.altitude
            else -> reading.altitude * 3.28084f
        }
        return WeatherUiState(
            if (hasAltitude) owner.unitFormatter.formatAltitude(owner.context, reading.altitude, unit) else null,
            reading.filtered || !matches,
            usable,
            source,
            title,
            pressureUnit,
            unit,
            manualCalibration,
            hasSensor,
            GaugeData(GaugeType.ALTIMETER, 0f, 10000f, false, gaugeValue),
        )
    }
}
