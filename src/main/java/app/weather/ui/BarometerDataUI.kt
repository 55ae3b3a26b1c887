/*
 * Bundles barometer values for display: readings, ground pressure, optional calibration, gauge and
 * address.
 */
package app.weather.ui

import Bb.m_2
import app.gauge.GaugeData

data class BarometerDataUi(
    val pressureReading: m_2<String, String>,
    val secondaryReading: m_2<String, String>?,
    val groundPressure: Float,
    val manualCalibration: Float?,
    val gauge: GaugeData,
    val address: String?
)
