/*
 * Carries a kind and a Long value and picks a job by kind when it is invoked, casting the untyped
 * argument to the type that job needs. An argument of the wrong type throws ClassCastException.
 * The repository passes kinds 0 and 1 to safeCall for upload responses. Kind 2 reads one row with
 * a prepared statement and closes the statement however the read ends. Any other kind mutates an
 * animation builder and returns Unit.
 */
package barometer.sync

import C0.u
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.graphics.Color
import L4.b_2
import androidx.sqlite.SQLiteConnection
import app.util.AppUtils
import com.quanoria.android.barometer.roomstorage.model.RoomBarometricData
import C0.*

// Shared function object: kinds 0 and 1 map uploaded items for the user id in [value],
// kind 2 loads the stored row whose id is [value], any other kind builds a color keyframe animation.
class BarometricDataFetcher(val kind: Int, val value: Long) : (Any?) -> Any? {
    // The suppression covers the unchecked casts to List and to KeyframesSpecConfig<Color>.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // The value field acts as a user id here, and filtering happens before grouping.
            0 -> AppUtils.groupBarometerRecords(AppUtils.filterBarometerItems(arg as List<Nothing>, value))
            1 -> AppUtils.groupBarometerRecords(AppUtils.filterBarometerItems(arg as List<Nothing>, value))
            2 -> {
                // This method owns the statement prepared from the connection, and the finally
                // block closes it.
                val connection = arg as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM barometric_data WHERE id = ?")
                try {
                    // The value is bound to the single placeholder at index 1, because SQLite
                    // parameter indexes start at 1.
                    statement.bindLong(1, value)
                    // Each column name is resolved once before stepping, and the thirteen results
                    // serve as positions in the getters below.
                    val idColumn = b_2.s(statement, "id")
                    val timeColumn = b_2.s(statement, "time")
                    val valueColumn = b_2.s(statement, "value")
                    val addressColumn = b_2.s(statement, "address")
                    val latitudeColumn = b_2.s(statement, "latitude")
                    val longitudeColumn = b_2.s(statement, "longitude")
                    val elevationColumn = b_2.s(statement, "elevation")
                    val temperatureColumn = b_2.s(statement, "temperature")
                    val serverIdsColumn = b_2.s(statement, "server_ids")
                    val syncedColumn = b_2.s(statement, "synced")
                    val userIdColumn = b_2.s(statement, "user_id")
                    val wellBeingColumn = b_2.s(statement, "well_being")
                    val notesColumn = b_2.s(statement, "notes")
                    // Only the first matching row is read, and no match yields null.
                    if (statement.step()) {
                        // Nullable columns are checked with isNull before reading. REAL columns
                        // are read as Double and narrowed to Float, and INTEGER flags and ids are
                        // read as Long and narrowed to Int.
                        RoomBarometricData(
                            statement.getLong(idColumn),
                            statement.getLong(timeColumn),
                            statement.getDouble(valueColumn).toFloat(),
                            if (statement.isNull(addressColumn)) null else statement.getText(addressColumn),
                            statement.getDouble(latitudeColumn),
                            statement.getDouble(longitudeColumn),
                            if (statement.isNull(elevationColumn)) null else statement.getDouble(elevationColumn).toFloat(),
                            if (statement.isNull(temperatureColumn)) null else statement.getDouble(temperatureColumn).toFloat(),
                            if (statement.isNull(serverIdsColumn)) null else statement.getText(serverIdsColumn),
                            statement.getLong(syncedColumn).toInt(),
                            if (statement.isNull(userIdColumn)) null else statement.getLong(userIdColumn).toInt(),
                            if (statement.isNull(wellBeingColumn)) null else statement.getLong(wellBeingColumn).toInt(),
                            if (statement.isNull(notesColumn)) null else statement.getText(notesColumn)
                        )
                    } else {
                        null
                    }
                } finally {
                    // Running in finally releases the statement even when a column read throws.
                    statement.close()
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here and expects a Color keyframes
                // builder.
                val builder = arg as KeyframesSpec.KeyframesSpecConfig<Color>
                // Keyframes are placed at 500 ms and 1000 ms of this 6000 ms animation, leaving
                // 5000 ms before the end value.
                builder.durationMillis = 6000
                val easing = FastOutLinearInEasing
                val first = u(value)
                val keyframes = builder
                // `at` and `using` are extensions scoped to the builder, so they are only
                // reachable inside with(keyframes).
                with(keyframes) { first at 500 using easing }
                val second = u(value)
                with(keyframes) { second at 1000 using easing }
                // The builder is changed in place, so nothing useful is returned.
                Unit
            }
        }
    }
}
