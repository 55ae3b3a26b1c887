/*
 * One barometric reading as a list row: formatted date and value, coordinates, address, selection
 * state, optional well-being and notes.
 */
package app.ui.model

import app.model.MeasurementSource

data class BarometricDataListUI(
    val id: Long,
    val date: String,
    val value: String,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val isSelected: Boolean,
    val wellBeing: MeasurementSource?,
    val notes: String?,
)
