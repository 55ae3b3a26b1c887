/*
 * Room entity for current_barometric_data, with sea-level and ground pressure at a place and time,
 * and the forecast kept as one string.
 */
package com.quanoria.android.barometer.roomstorage.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 10L, and autoGenerate treats only 0 as unset, so an insert that keeps the default
 * writes key 10.
 */
@Keep
@Entity(tableName = "current_barometric_data")
data class RoomCurrentBarometricData(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 10L,
    val time: Long,
    val pressureAtSeaLevel: Float,
    val pressureAtGroundLevel: Float,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val elevation: Float,
    val temperature: Float,
    val cloudiness: Float?,
    val conditionsResId: Int?,
    val forecastJSON: String,
)
