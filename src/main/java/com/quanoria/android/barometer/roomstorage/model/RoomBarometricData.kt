/*
 * Room entity for one stored reading in barometric_data: time, value and location, optional
 * extras, and an Int synced field.
 */
package com.quanoria.android.barometer.roomstorage.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0L, which autoGenerate treats as unset, so each insert with the default gets a
 * new key.
 */
@Keep
@Entity(tableName = "barometric_data")
data class RoomBarometricData(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val time: Long,
    val value: Float,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val elevation: Float?,
    val temperature: Float?,
    val serverIds: String?,
    val synced: Int,
    val userId: Int?,
    val wellBeing: Int?,
    val notes: String?,
)
