/*
 * Holds one recorded pressure reading with its place, weather and sync state; only wellBeing and
 * notes can be changed after construction.
 */
package app.model

import java.util.Date

data class BarometricData(
    val id: Long,
    val date: Date,
    val value: Float,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val elevation: Float?,
    val temperature: Float?,
    val serverIds: String?,
    val isSynced: Boolean,
    val cloudiness: Float?,
    val conditionsResId: Int?,
    var wellBeing: MeasurementSource?,
    var notes: String?
)
