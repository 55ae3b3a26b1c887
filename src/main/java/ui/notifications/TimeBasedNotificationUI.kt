package ui.notifications

/**
 * readableDays and readableTime are fixed at construction, so changing hour, minute or days won't
 * update them.
 */
data class TimeBasedNotificationUI(
    val id: String,
    var hour: Int,
    var minute: Int,
    var days: List<Int>,
    val readableDays: String,
    val readableTime: String
)
