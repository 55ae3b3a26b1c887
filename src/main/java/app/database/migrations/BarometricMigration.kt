/*
 * Applies one schema step to the app's Room database, choosing the SQL by the version argument,
 * not by the start and end versions given to Migration. Each branch adds columns or creates a
 * table with raw SQL, and any version outside 0 to 8 creates current_barometric_data.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class BarometricMigration(
    startVersion: Int,
    endVersion: Int,
    val version: Int,
) : Migration(startVersion,endVersion){
    /**
     * Statements in a case run in order, so an exception from execSQL skips the rest of that case.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        when (version){
            // This alters current_barometric_data, which only the else branch creates, so that
            // step must run before this one.
            0 -> {
                // SQLite needs a default to add a NOT NULL column to a table that may hold rows,
                // so existing rows get an empty forecast_json.
                database.execSQL("ALTER TABLE current_barometric_data ADD COLUMN forecast_json TEXT NOT NULL DEFAULT ''")
            }
            1 -> {
                    // Because both columns are NOT NULL, rows saved before this step get 0 for
                    // latitude and longitude.
                    database.execSQL(
                        "ALTER TABLE barometric_data ADD COLUMN latitude REAL NOT NULL DEFAULT 0"
                    )
                    database.execSQL(
                        "ALTER TABLE barometric_data ADD COLUMN longitude REAL NOT NULL DEFAULT 0"
                    )
            }
            2 -> {
                // Nullable columns need no default, so older rows read null for elevation and
                // temperature.
                database.execSQL(
                    "ALTER TABLE barometric_data ADD COLUMN elevation REAL"
                )
                database.execSQL(
                    "ALTER TABLE barometric_data ADD COLUMN temperature REAL"
                )
            }
            3 -> {
                database.execSQL(
                    "ALTER TABLE barometric_data ADD COLUMN address TEXT"
                )
            }
            4 -> {
                // A plain CREATE TABLE, so this step throws if time_based_notification_data
                // already exists.
                database.execSQL(
                    "CREATE TABLE `time_based_notification_data` (`id` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `days` TEXT NOT NULL, PRIMARY KEY(`id`))"
                )
            }
            5 -> {
                database.execSQL(
                    "ALTER TABLE time_based_notification_data ADD COLUMN notification_id INTEGER NOT NULL DEFAULT 0"
                )
            }

            6 -> {
                database.execSQL(
                    "ALTER TABLE barometric_data ADD COLUMN server_ids TEXT"
                )

                // Every row present before this step gets synced = 0.
                database.execSQL(
                    "ALTER TABLE barometric_data ADD COLUMN synced INTEGER NOT NULL DEFAULT 0"
                )

                database.execSQL(
                    "ALTER TABLE barometric_data ADD COLUMN user_id INTEGER"
                )
            }
            7 -> {
                database.execSQL(
                    "ALTER TABLE time_based_notification_data ADD COLUMN is_locked INTEGER NOT NULL DEFAULT 0"
                )
            }

            8 -> {
                database.execSQL(
                    "ALTER TABLE barometric_data ADD COLUMN well_being INTEGER"
                )

                database.execSQL(
                    "ALTER TABLE barometric_data ADD COLUMN notes TEXT"
                )
            }
            else -> {
                // Reached for any version not matched above, such as 9 or -1; like case 4, it
                // throws if the table already exists.
                database.execSQL(
                    "CREATE TABLE `current_barometric_data` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `pressure_at_sea_level` REAL NOT NULL, `pressure_at_ground_level` REAL NOT NULL, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `elevation` REAL NOT NULL, `temperature` REAL NOT NULL, `cloudiness` REAL, `conditions_res_id` INTEGER, PRIMARY KEY(`id`))"
                )
            }
        }
    }
}
