/*
 * Holds a notification id, editable hour, minute and days, and their readable text.
 */
package ui.notifications

import java.time.DayOfWeek

data class TimeBasedNotificationUI(
    val id: String,
    var hour: Int,
    var minute: Int,
    var days: List<DayOfWeek>,
    val readableDays: String,
    val readableTime: String
)
