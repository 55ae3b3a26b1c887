/*
 * Room entity for a notification at an hour and minute on the listed days, keyed by a string id,
 * with a mutable lock flag.
 */
package com.quanoria.android.barometer.roomstorage.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "time_based_notification_data")
data class RoomTimeBasedNotificationData(
    @PrimaryKey()
    val id: String,
    val notificationId: Int,
    val hour: Int,
    val minute: Int,
    val days: String,
    var isLocked: Boolean,
)
