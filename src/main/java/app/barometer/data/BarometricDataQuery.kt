/*
 * Reads barometric_data rows for one user id and maps each row to a RoomBarometricData, in id
 * order. kind chooses the SQL text. Kind 3 selects only unsynced rows that belong to the user or
 * to no user. Any other kind selects the rows whose user_id equals the id, or the rows with no
 * user when the id is null. The same kind check decides how many placeholders get bound, so the
 * SQL choice and the binding must change together.
 */
package app.barometer.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.quanoria.android.barometer.roomstorage.model.RoomBarometricData

/**
 * Both values are fixed at construction, so one instance always runs the same query for the same
 * user.
 */
class BarometricDataQuery(
    private val userId: Int?,
    private val kind: Int
) : (SQLiteConnection) -> List<RoomBarometricData> {

    /**
     * use closes the statement when the block ends or throws. A new list is built on each call,
     * and it is empty when no row matches.
     */
    override fun invoke(connection: SQLiteConnection): List<RoomBarometricData> =
        connection.prepare(
            // Kind 3: the rows not yet on the server, the user's and those saved before log-in.
            if (kind == 3) "SELECT * FROM barometric_data WHERE synced = 0 AND (user_id = ? or user_id is null) ORDER BY id"
            else "SELECT * FROM barometric_data WHERE user_id = ? or (user_id is null and ? is null) ORDER BY id"
        ).use { statement ->
            if (userId == null) {
                // Placeholder 1 holds the user id in both SQL texts. Under kind 3, a null id makes
                // 'user_id = ?' never true, so only unsynced rows with no user come back. With id
                // 7, unsynced rows of user 7 and unsynced rows with no user both come back.
                statement.bindNull(1)
            } else {
                statement.bindLong(1, userId.toLong())
            }
            // Index 2 exists only in the non-kind-3 text. There, the repeated id makes 'user_id is
            // null and ? is null' match the no-user rows when the id is null, and match nothing
            // otherwise.
            if (kind == 3) {
                // Kind 3 binds the user id once.
            } else if (userId == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, userId.toLong())
            }
            // Indexes are resolved by name once, before the loop. A missing column throws before
            // any row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfTime = getColumnIndexOrThrow(statement, "time")
            val _columnIndexOfValue = getColumnIndexOrThrow(statement, "value")
            val _columnIndexOfAddress = getColumnIndexOrThrow(statement, "address")
            val _columnIndexOfLatitude = getColumnIndexOrThrow(statement, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(statement, "longitude")
            val _columnIndexOfElevation = getColumnIndexOrThrow(statement, "elevation")
            val _columnIndexOfTemperature = getColumnIndexOrThrow(statement, "temperature")
            val _columnIndexOfServerIds = getColumnIndexOrThrow(statement, "server_ids")
            val _columnIndexOfSynced = getColumnIndexOrThrow(statement, "synced")
            val _columnIndexOfUserId = getColumnIndexOrThrow(statement, "user_id")
            val _columnIndexOfWellBeing = getColumnIndexOrThrow(statement, "well_being")
            val _columnIndexOfNotes = getColumnIndexOrThrow(statement, "notes")
            val _result = mutableListOf<RoomBarometricData>()
            while (statement.step()) {
                val _item: RoomBarometricData
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpTime: Long
                _tmpTime = statement.getLong(_columnIndexOfTime)
                val _tmpValue: Float
                _tmpValue = statement.getDouble(_columnIndexOfValue).toFloat()
                val _tmpAddress: String?
                if (statement.isNull(_columnIndexOfAddress)) {
                    _tmpAddress = null
                } else {
                    _tmpAddress = statement.getText(_columnIndexOfAddress)
                }
                val _tmpLatitude: Double
                _tmpLatitude = statement.getDouble(_columnIndexOfLatitude)
                val _tmpLongitude: Double
                _tmpLongitude = statement.getDouble(_columnIndexOfLongitude)
                val _tmpElevation: Float?
                if (statement.isNull(_columnIndexOfElevation)) {
                    _tmpElevation = null
                } else {
                    _tmpElevation = statement.getDouble(_columnIndexOfElevation).toFloat()
                }
                val _tmpTemperature: Float?
                if (statement.isNull(_columnIndexOfTemperature)) {
                    _tmpTemperature = null
                } else {
                    _tmpTemperature = statement.getDouble(_columnIndexOfTemperature).toFloat()
                }
                val _tmpServerIds: String?
                if (statement.isNull(_columnIndexOfServerIds)) {
                    _tmpServerIds = null
                } else {
                    _tmpServerIds = statement.getText(_columnIndexOfServerIds)
                }
                val _tmpSynced: Int
                // synced is narrowed to Int; kind 3 filters on a stored value of 0.
                _tmpSynced = statement.getLong(_columnIndexOfSynced).toInt()
                val _tmpUserId: Int?
                if (statement.isNull(_columnIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = statement.getLong(_columnIndexOfUserId).toInt()
                }
                val _tmpWellBeing: Int?
                if (statement.isNull(_columnIndexOfWellBeing)) {
                    _tmpWellBeing = null
                } else {
                    _tmpWellBeing = statement.getLong(_columnIndexOfWellBeing).toInt()
                }
                val _tmpNotes: String?
                if (statement.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    _tmpNotes = statement.getText(_columnIndexOfNotes)
                }
                // The arguments are positional, so their order has to match the RoomBarometricData
                // constructor.
                _item = RoomBarometricData(_tmpId,_tmpTime,_tmpValue,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpElevation,_tmpTemperature,_tmpServerIds,_tmpSynced,_tmpUserId,_tmpWellBeing,_tmpNotes)
                _result.add(_item)
            }
            _result
        }
}
