package app.weather.ui

import Bb.m_2
import app.gauge.GaugeData

/**
 * secondValue, manualCalibration and address may be null; other fields are required.
 */
data class BarometerDataUI(
    val value: m_2<String, String>,
    val secondValue: m_2<String, String>?,
    val groundPressure: Float,
    val manualCalibration: Float?,
    val gaugeData: GaugeData,
    val address: String?
)
