package app.barometer.data

import app.model.TimeBasedNotificationData
import app.mapping.TimeBasedNotificationMappers
import app.util.LayoutUtils
import androidx.sqlite.SQLiteConnection

/**
 * Repository for managing TimeBasedNotificationData in the database.
 */
class TimeBasedNotificationRepository(
    private val database: StorageBundle,
) {

    /**
     * Loads the stored time-based notifications.
     */
    suspend fun getAllNotifications(): List<TimeBasedNotificationData> {
        // A result that is not a List throws ClassCastException here.
        val rows = LayoutUtils.performSuspending(
            roomDatabase = database.database,
            sql = TimeBasedNotificationUpdater(database, null, 2),
            isReadOnly = true,
            inTransaction = false,
        ) as List<*>
        return TimeBasedNotificationMappers.toModelList(rows)
    }

    /**
     * Writes the given TimeBasedNotificationData over its stored row.
     */
    suspend fun insertNotification(model: TimeBasedNotificationData) {
        // Mode 0 selects the UPDATE path, so a model with no stored row with its id changes
        // nothing.
        val roomModel = TimeBasedNotificationMappers.toRoomModel(model)
        LayoutUtils.performSuspending(
            roomDatabase = database.database,
            sql = TimeBasedNotificationUpdater(database, roomModel, 0),
            isReadOnly = false,
            inTransaction = true,
        )
    }

    /**
     * Stores a new notification, or replaces the stored one with the same id.
     */
    suspend fun addNotification(model: TimeBasedNotificationData) {
        LayoutUtils.performSuspending(
            roomDatabase = database.database,
            sql = TimeBasedNotificationUpdater(database, TimeBasedNotificationMappers.toRoomModel(model), 1),
            isReadOnly = false,
            inTransaction = true,
        )
    }

    /**
     * Marks the stored notification with this id as locked.
     */
    suspend fun lockNotification(id: String) {
        val stored = getAllNotifications().firstOrNull { it.id == id } ?: return
        insertNotification(stored.copy(isLocked = true))
    }

    /**
     * Removes the stored notification with this id.
     */
    suspend fun deleteNotification(id: String) {
        LayoutUtils.performSuspending(
            roomDatabase = database.database,
            sql = { connection: SQLiteConnection ->
                connection.prepare("DELETE FROM `time_based_notification_data` WHERE `id` = ?").use { statement ->
                    statement.bindText(1, id)
                    statement.step()
                }
            },
            isReadOnly = false,
            inTransaction = true,
        )
    }
}
