/*
 * Binds one of three entity types into an insert-or-replace statement. entityKind chooses both the
 * SQL text from createQuery and the branch of bind: 0 for barometric_data, 1 for
 * current_barometric_data, and any other value for time_based_notification_data. The adapter binds
 * each entity into a statement prepared from the createQuery text, so the placeholder indexes in
 * each bind branch must follow the column list of the matching INSERT. If the entity's class does
 * not match entityKind, the cast throws ClassCastException.
 */
package app.barometer.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.quanoria.android.barometer.roomstorage.model.RoomBarometricData
import com.quanoria.android.barometer.roomstorage.model.RoomCurrentBarometricData
import com.quanoria.android.barometer.roomstorage.model.RoomTimeBasedNotificationData

/**
 * createQuery and bind have to agree on the entity kind, and they do because entityKind is a fixed
 * constructor value.
 */
class BarometricEntityInserter(private val entityKind: Int) :
    EntityInsertAdapter<Any>() {

    public override fun bind(statement: SQLiteStatement, entity: Any) {
        when (entityKind) {
            0 -> {
                // Indexes 1 to 13 follow the column list of the kind-0 INSERT. In that SQL, index
                // 1 goes through nullif(?, 0), so an id of 0 is stored as NULL. Any other id, such
                // as 42, is written as given, and with OR REPLACE it replaces any row that
                // collides on a unique or primary key.
                entity as RoomBarometricData

                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.time)
                statement.bindDouble(3, entity.value.toDouble())
                val _tmpAddress: String? = entity.address
                // Each nullable field is bound as NULL when it is absent and as its value
                // otherwise, so every index gets bound on each call.
                if (_tmpAddress == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpAddress)
                }
                statement.bindDouble(5, entity.latitude)
                statement.bindDouble(6, entity.longitude)
                val snapshotValue: Float? = entity.elevation
                if (snapshotValue == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, snapshotValue.toDouble())
                }
                val snapshotValue_1: Float? = entity.temperature
                if (snapshotValue_1 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindDouble(8, snapshotValue_1.toDouble())
                }
                val _tmpServerIds: String? = entity.serverIds
                if (_tmpServerIds == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpServerIds)
                }
                // synced is an Int, so it is widened to Long for bindLong.
                statement.bindLong(10, entity.synced.toLong())
                val snapshotValue_2: Int? = entity.userId
                if (snapshotValue_2 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, snapshotValue_2.toLong())
                }
                val snapshotValue_3: Int? = entity.wellBeing
                if (snapshotValue_3 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, snapshotValue_3.toLong())
                }
                val _tmpNotes: String? = entity.notes
                if (_tmpNotes == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpNotes)
                }
            }
            1 -> {
                // Kind 1 binds its id as given, with no nullif, so an id of 0 is stored as 0.
                // Elevation, temperature and forecastJSON are non-null here and are always bound
                // as values.
                entity as RoomCurrentBarometricData

                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.time)
                statement.bindDouble(3, entity.pressureAtSeaLevel.toDouble())
                statement.bindDouble(4, entity.pressureAtGroundLevel.toDouble())
                val _tmpAddress: String? = entity.address
                if (_tmpAddress == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpAddress)
                }
                statement.bindDouble(6, entity.latitude)
                statement.bindDouble(7, entity.longitude)
                statement.bindDouble(8, entity.elevation.toDouble())
                statement.bindDouble(9, entity.temperature.toDouble())
                val _tmpCloudiness: Float? = entity.cloudiness
                if (_tmpCloudiness == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindDouble(10, _tmpCloudiness.toDouble())
                }
                val _tmpConditionsResId: Int? = entity.conditionsResId
                if (_tmpConditionsResId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpConditionsResId.toLong())
                }
                statement.bindText(12, entity.forecastJSON)
            }
            else -> {
                entity as RoomTimeBasedNotificationData
                // The notification record's id is bound as text at index 1, and the remaining
                // indexes follow the six columns of its INSERT.
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.notificationId.toLong())
                statement.bindLong(3, entity.hour.toLong())
                statement.bindLong(4, entity.minute.toLong())
                statement.bindText(5, entity.days)
                // SQLite has no boolean type, so isLocked is stored as 1 or 0.
                statement.bindLong(6, if (entity.isLocked) 1L else 0L)
            }
        }
    }

    /**
     * Returns only the SQL text. The three strings differ in table and column list, and only the
     * kind-0 string wraps the id in nullif.
     */
    override fun createQuery(): String =
        when(entityKind) {
            0 -> "INSERT OR REPLACE INTO `barometric_data` (`id`,`time`,`value`,`address`,`latitude`,`longitude`,`elevation`,`temperature`,`server_ids`,`synced`,`user_id`,`well_being`,`notes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `current_barometric_data` (`id`,`time`,`pressure_at_sea_level`,`pressure_at_ground_level`,`address`,`latitude`,`longitude`,`elevation`,`temperature`,`cloudiness`,`conditions_res_id`,`forecast_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `time_based_notification_data` (`id`,`notification_id`,`hour`,`minute`,`days`,`is_locked`) VALUES (?,?,?,?,?,?)"
        }
}
