/*
 * Holds one forecast point: msl and ground values with a timestamp, each field tagged with its key
 * by b_2.
 */
package com.quanoria.android.barometer.roomstorage.model

import Ha.b_2
import androidx.annotation.Keep

@Keep
data class CurrentDataForecastItemJSON(
    @b_2("msl")
    val msl: Float,
    @b_2("ground")
    val ground: Float,
    @b_2("timestamp")
    val timestamp: Long
)
