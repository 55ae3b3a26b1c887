/*
 * Runs one operation on time_based_notification_data, chosen by the mode given at construction,
 * when invoked with a Room connection. That makes it usable directly as a performSuspending body.
 * The helper bundle supplies the statement binding for updates and the insert adapter. The record
 * is needed by the write modes, while reading ignores it, so null is only usable with a reading
 * mode.
 */
package app.barometer.data

import com.quanoria.android.barometer.roomstorage.model.RoomTimeBasedNotificationData
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class TimeBasedNotificationUpdater(
    private val helper: StorageBundle,
    private val record: RoomTimeBasedNotificationData?,
    private val mode: Int
) : Function1<SQLiteConnection, Any?> {

    // Mode 0 runs the UPDATE statement, mode 1 hands the record to the insert adapter and mode 2
    // reads every stored row.
    override fun invoke(connection: SQLiteConnection): Any? {
        // Any mode other than 0 or 1 falls to the else branch and reads, not just mode 2.
        return when (mode) {
            0 -> {
                connection.prepare(
                    "UPDATE OR ABORT `time_based_notification_data` SET `id` = ?,`notification_id` = ?,`hour` = ?,`minute` = ?,`days` = ?,`is_locked` = ? WHERE `id` = ?"
                ).use { statement ->
                    helper.helper.bind(statement, record!!)
                    // The adapter's bind fills the SET values, and placeholder 7, the WHERE key,
                    // gets the record's id. With no row having that id, nothing changes and no
                    // error is raised.
                    statement.bindText(7, record.id)
                    statement.step()
                }
                // The changed-row count is read and then discarded, so mode 0 always returns Unit.
                getTotalChangedRows(connection)
                Unit
            }

            1 -> {
                // Mode 1 needs a non-null record; a null one throws at the assertion.
                helper.helper.insert(connection, record!!)
            }

            else -> connection.prepare("SELECT * FROM time_based_notification_data").use { statement ->
                val rows = mutableListOf<RoomTimeBasedNotificationData>()
                // Each step advances one row and returns false once none are left, so an empty
                // table yields an empty list.
                while (statement.step()) {
                    rows.add(
                        RoomTimeBasedNotificationData(
                            statement.getText(getColumnIndexOrThrow(statement, "id")),
                            statement.getLong(getColumnIndexOrThrow(statement, "notification_id")).toInt(),
                            statement.getLong(getColumnIndexOrThrow(statement, "hour")).toInt(),
                            statement.getLong(getColumnIndexOrThrow(statement, "minute")).toInt(),
                            statement.getText(getColumnIndexOrThrow(statement, "days")),
                            statement.getLong(getColumnIndexOrThrow(statement, "is_locked")) != 0L,
                        )
                    )
                }
                // is_locked is stored as an integer, and any nonzero value is read as true.
                rows
            }
        }
    }
}
