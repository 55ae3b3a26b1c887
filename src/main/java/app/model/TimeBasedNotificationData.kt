/*
 * Holds a notification's ids, hour, minute, days and lock flag; only isLocked is mutable.
 */
package app.model

data class TimeBasedNotificationData(
    val id: String,
    val notificationId: Int,
    val hour: Int,
    val minute: Int,
    val days: List<*>,
    var isLocked: Boolean
)
