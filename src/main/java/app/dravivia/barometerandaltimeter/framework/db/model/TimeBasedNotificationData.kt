package app.dravivia.barometerandaltimeter.framework.db.model

import androidx.annotation.Keep

/**
 * TimeBasedNotificationData --- class which shows time-based notification data format,
 * such object will be stored in the data base.
 *
 * @property id - identifier of the time-based notification.
 * @property notificationId - id of the related notification.
 * @property hour - hour of notification event.
 * @property minute - minute of notification event.
 * @property days - days scheme for notification of time type.
 */
@Keep
data class TimeBasedNotificationData(
    val id: String,
    val notificationId: Int,
    val hour: Int,
    val minute: Int,
    val days: String,
)
