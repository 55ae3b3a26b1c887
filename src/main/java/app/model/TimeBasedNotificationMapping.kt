package app.model

import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

// The alarm form of a stored time-based notification: its weekdays and "hours:minutes".
fun TimeBasedNotificationData.toNotification(locked: Boolean): Notification2 =
    Notification2(ArrayList(days), Date(), "$hour:$minute", TimeZone.getDefault().id, locked)
