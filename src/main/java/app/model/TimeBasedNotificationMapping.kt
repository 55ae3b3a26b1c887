package app.model

import java.time.DayOfWeek
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

// The alarm form of a stored time-based notification: its weekdays as numbers 1 (Monday) to
// 7 (Sunday) and "hours:minutes".
fun TimeBasedNotificationData.toNotification(locked: Boolean): Notification2 =
    Notification2(ArrayList(days.map { (it as DayOfWeek).value }), Date(), "$hour:$minute", TimeZone.getDefault().id, locked)
