/*
 * Room calls this delegate when it opens StorageDatabase at version 11. createAllTables makes the
 * three tables with IF NOT EXISTS. The tables map lists each table's expected columns, and both
 * dropAllTables and onValidateSchema read it. onOpen connects the invalidation tracker on each
 * open.
 */
package roomdata

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.quanoria.android.barometer.roomstorage.datasource.StorageDatabase_Impl

/**
 * The open delegate of StorageDatabase at schema version 11: creates the three tables of a new
 * database and checks that a migrated one has every column the entities read and write.
 */
internal class AppActivityData(private val database: StorageDatabase_Impl) :
    RoomOpenDelegate(11, "5b17f3c76c67899d47c926ab6ff11c91", "5b17f3c76c67899d47c926ab6ff11c91") {

    /**
     * Table names and their required columns. Drop and validation see only what is listed here, so
     * a column added to a CREATE statement must also be added here to be checked.
     */
    private val tables = mapOf(
        "barometric_data" to listOf("id", "time", "value", "address", "latitude", "longitude", "elevation",
            "temperature", "server_ids", "synced", "user_id", "well_being", "notes"),
        "time_based_notification_data" to listOf("id", "notification_id", "hour", "minute", "days", "is_locked"),
        "current_barometric_data" to listOf("id", "time", "pressure_at_sea_level", "pressure_at_ground_level",
            "address", "latitude", "longitude", "elevation", "temperature", "cloudiness", "conditions_res_id",
            "forecast_json"),
    )

    override fun createAllTables(connection: SQLiteConnection) {
        // The AUTOINCREMENT id is never reused after a row is deleted; the columns without NOT
        // NULL may hold null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `barometric_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `value` REAL NOT NULL, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `elevation` REAL, `temperature` REAL, `server_ids` TEXT, `synced` INTEGER NOT NULL, `user_id` INTEGER, `well_being` INTEGER, `notes` TEXT)")
        // Keyed by a text id, which the caller must supply.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `time_based_notification_data` (`id` TEXT NOT NULL, `notification_id` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `days` TEXT NOT NULL, `is_locked` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `current_barometric_data` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `pressure_at_sea_level` REAL NOT NULL, `pressure_at_ground_level` REAL NOT NULL, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `elevation` REAL NOT NULL, `temperature` REAL NOT NULL, `cloudiness` REAL, `conditions_res_id` INTEGER, `forecast_json` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the tables named in the map are dropped.
        tables.keys.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Connects the tracker to this connection on every open, so queries that observe these
        // tables are told when the tables change.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for ((table, columns) in tables) {
            // Column names that are expected but absent. Extra columns pass the check, and column
            // types and nullability are not compared. Example: barometric_data without notes
            // yields "barometric_data lacks [notes]".
            val missing = columns - TableInfo.read(connection, table).columns.keys
            // The first table with a missing column ends the check and fails it.
            if (missing.isNotEmpty()) return ValidationResult(false, "$table lacks $missing")
        }
        return ValidationResult(true, null)
    }
}
