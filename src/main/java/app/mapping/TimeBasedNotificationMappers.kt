package app.mapping

import app.model.TimeBasedNotificationData
import com.quanoria.android.barometer.roomstorage.model.RoomTimeBasedNotificationData
import java.time.DayOfWeek

/** Stored time-based notification rows to the model and back; days are kept as day names joined by ",". */
object TimeBasedNotificationMappers {
    fun toModelList(rows: List<*>): List<TimeBasedNotificationData> = rows.map { row ->
        row as RoomTimeBasedNotificationData
        TimeBasedNotificationData(
            row.id, row.notificationId, row.hour, row.minute,
            row.days.split(",").filter { it.isNotEmpty() }.map { DayOfWeek.valueOf(it) },
            row.isLocked
        )
    }

    fun toRoomModel(model: TimeBasedNotificationData): RoomTimeBasedNotificationData =
        RoomTimeBasedNotificationData(
            model.id, model.notificationId, model.hour, model.minute,
            model.days.joinToString(",") { (it as DayOfWeek).name }, model.isLocked
        )
}

/** The stored time-based notification rows as models, in a list of their own. */
fun mapToArrayList(rows: List<*>): ArrayList<TimeBasedNotificationData> = ArrayList(TimeBasedNotificationMappers.toModelList(rows))
