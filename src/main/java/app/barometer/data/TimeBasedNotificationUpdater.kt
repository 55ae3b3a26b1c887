package app.barometer.data

import com.quanoria.android.barometer.roomstorage.model.RoomTimeBasedNotificationData
import app.util.AppUtils
import androidx.sqlite.SQLiteConnection

class TimeBasedNotificationUpdater(
    private val helper: StorageBundle,
    private val record: RoomTimeBasedNotificationData,
    private val mode: Int
) : Function1<SQLiteConnection, Any?> {

    // Mode 0 runs the UPDATE statement; any other mode hands the record to the other adapter.
    override fun invoke(connection: SQLiteConnection): Any? {
        return when (mode) {
            0 -> {
                // The id appears twice, in SET and WHERE, so the binder must fill all seven
                // parameters. OR ABORT fails the statement on a constraint violation.
                connection.prepare(
                    "UPDATE OR ABORT `time_based_notification_data` SET `id` = ?,`notification_id` = ?,`hour` = ?,`minute` = ?,`days` = ?,`is_locked` = ? WHERE `id` = ?"
                ).use { statement ->
                    helper.converter.bind(statement, record)
                    // A single step runs the UPDATE, and use closes the statement afterwards.
                    statement.step()
                }
                // The changed-row count is not returned; mode 0 always yields Unit.
                AppUtils.getTotalChangedRows(connection)
                Unit
            }

            else -> {
                helper.helper.upsert(connection, record)
            }
        }
    }
}
