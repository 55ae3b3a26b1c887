/*
 * Describes a time-based notification by weekdays, a time, optional time-of-day and time zone
 * text, and a lock flag, with a fixed placeholder title and body.
 */
package app.model

import com.quanoria.android.apps.tracker.coremodel.NotificationType
import java.util.ArrayList
import java.util.Date

data class Notification2(
    val weekdays: ArrayList<*>, val timeDate: Date, val timeOfDay: String?,
    val timezoneName: String?, val isLocked: Boolean
) {
    /**
     * Declared in the body, title and body stay out of the generated equals, copy and componentN
     * functions; both are always "-".
     */
    val title: String = "-"
    val body: String = "-"

    init {
        val type = NotificationType.TIME_BASED_NOTIFICATIONS
    }

    // id and interval are always null here, so they add nothing but the multiplier
    override fun hashCode(): Int {
        // The type, title and body hashes never vary, so instances equal by their five constructor
        // values also hash alike.
        var result = NotificationType.TIME_BASED_NOTIFICATIONS.hashCode() * 961
        result = (result + weekdays.hashCode()) * 31
        result = (result + timeDate.hashCode()) * 31
        result = (result + (timeOfDay?.hashCode() ?: 0)) * 31
        result = (result + (timezoneName?.hashCode() ?: 0)) * 31
        result = (result + title.hashCode()) * 31
        result = (result + body.hashCode()) * 31
        return result + isLocked.hashCode()
    }

    override fun toString(): String {
        return "Notification(id=null, type=" + NotificationType.TIME_BASED_NOTIFICATIONS +
            ", interval=null, weekdays=" + weekdays + ", timeDate=" + timeDate + ", timeOfDay=" + timeOfDay +
            ", timezoneName=" + timezoneName + ", title=" + title + ", body=" + body +
            ", isLocked=" + isLocked + ")"
    }

}
