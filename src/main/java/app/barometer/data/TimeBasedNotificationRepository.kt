package app.barometer.data

import app.model.TimeBasedNotificationData
import app.barometer.ui.DispatchLambda
import app.mapping.TimeBasedNotificationMappers
import app.util.LayoutUtils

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
            sql = DispatchLambda(24),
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
}
