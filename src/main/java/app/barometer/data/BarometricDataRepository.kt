/*
 * Stores and reads barometric readings and a current-conditions row through Room, passing values
 * through the a2_2 helpers on the way in and out. Writes go through LayoutUtils.performSuspending
 * with inTransaction set. Reads run read-only and outside a transaction. Most reads take a user id
 * from idSource's settings snapshot and hand it, with a second integer, to BarometricDataQuery.
 * The two observing methods wrap Room's createFlow, so they re-run their query whenever the listed
 * table changes. The database holder serves barometric_data, while the dao holder serves only
 * current_barometric_data.
 */
package app.barometer.data

import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import app.model.BarometricData
import app.barometer.flow.SettingsRepository
import com.quanoria.android.barometer.roomstorage.model.RoomBarometricData
import com.quanoria.android.barometer.roomstorage.model.RoomCurrentBarometricData
import com.google.android.gms.internal.measurement.a2_2
import app.util.LayoutUtils
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import androidx.room.util.getColumnIndexOrThrow
import app.barometer.flow.MappingCollector
import app.model.CurrentBarometricData

/**
 * idSource is only read, through getSettingsSnapshot, and is never written by this class.
 */
class BarometricDataRepository(
    private val dao: PressureDaoHolder,
    private val database: SensorDaoHolder,
    private val idSource: SettingsRepository
) {

    suspend fun insert(item: BarometricData, liveUpdate: Long?) {
        // The write goes to the database holder's connection, not to dao, which is kept for the
        // current-conditions row.
        val entity = a2_2.E(item, liveUpdate)
        LayoutUtils.performSuspending(
            roomDatabase = database.database,
            sql = { connection -> database.helper.insert(connection, entity) },
            isReadOnly = false,
            inTransaction = true
        )
    }

    suspend fun insertAll(list: List<BarometricData>, liveUpdate: Long?) {
        val entities = a2_2.F(list, liveUpdate)
        // Each entity gets its own performSuspending call, so this method does not group the list
        // into one transaction, and rows written before a failing one are not undone here.
        entities.forEach { entity ->
            LayoutUtils.performSuspending(
                roomDatabase = database.database,
                sql = { connection -> database.helper.insert(connection, entity) },
                isReadOnly = false,
                inTransaction = true
            )
        }
    }

    suspend fun deleteByTimes(list: List<BarometricData>, liveUpdate: Long?) {
        val entities = a2_2.F(list, liveUpdate)
        // There is one time per entity, duplicates included; duplicates only repeat a value in the
        // IN list.
        val times = entities.map { it.time }.toTypedArray()

        val query = buildString {
            append("DELETE FROM barometric_data WHERE time IN (")
            // For three times this yields "DELETE FROM barometric_data WHERE time IN (?,?,?)", one
            // placeholder per bound value.
            appendPlaceholders(this, times.size)
            append(")")
        }

        LayoutUtils.performSuspending(
            roomDatabase = database.database,
            sql = { connection ->
                connection.prepare(query).use { statement ->
                    times.forEachIndexed { index, time -> statement.bindLong(index + 1, time) }
                    // SQLite parameters are 1-based, hence index + 1. The single step runs the
                    // whole DELETE, removing every row whose time equals any bound value.
                    statement.step()
                }
            },
            isReadOnly = false,
            inTransaction = true
        )
    }

    suspend fun fetchSinceLatestId(): List<BarometricData> {
        // With no stored snapshot, null is passed to the query in place of a user id.
        val latest = (idSource.getSettingsSnapshot())?.toInt()
        val result = LayoutUtils.performSuspending(
            roomDatabase = database.database,
            sql = BarometricDataQuery(latest, 1),
            isReadOnly = true,
            inTransaction = false
        )
        return a2_2.D(result)
    }

    /** The rows not yet on the server: the user's and those saved before log-in. */
    suspend fun getItemsToSynchronize(): List<BarometricData> = a2_2.D(
        LayoutUtils.performSuspending(database.database, BarometricDataQuery(idSource.getSettingsSnapshot()?.toInt(), 3), true, false)
    )

    suspend fun getBetweenDates(start: Date, end: Date): List<BarometricData> {
        val latest = idSource.getSettingsSnapshot()?.toInt()
        // Both bounds are exclusive and checked in Kotlin after the query returns its rows: with
        // start 1000 and end 2000, a row at 1500 is kept and rows at 1000 or 2000 are dropped.
        val results = LayoutUtils.performSuspending(
            roomDatabase = database.database,
            sql = { connection -> BarometricDataQuery(latest, 1)(connection).filter { start.time < it.time && end.time > it.time } },
            isReadOnly = true,
            inTransaction = false
        )
        return a2_2.D(results)
    }

    suspend fun getByTime(time: Long): BarometricData? {
        // A null result means no row has that id (the row id the list hands on), and the method then returns null.
        val userId = idSource.getSettingsSnapshot()?.toInt()
        val entity = LayoutUtils.performSuspending(
            roomDatabase = database.database,
            sql = { connection ->
                BarometricDataQuery(userId, 2)(connection).firstOrNull { it.id == time }
            },
            isReadOnly = true,
            inTransaction = false
        ) as RoomBarometricData?
        return entity?.let { a2_2.C(it) }
    }

    suspend fun getListSince(id: Long?): List<BarometricData> {
        // Unlike fetchSinceLatestId, the id comes from the caller rather than the settings
        // snapshot, though both pass 1 to the query.
        val rawId = id?.toInt()
        val result = LayoutUtils.performSuspending(
            roomDatabase = database.database,
            sql = BarometricDataQuery(rawId, 1),
            isReadOnly = true,
            inTransaction = false
        ) as List<RoomBarometricData>
        return result.map { a2_2.C(it) }
    }

    fun observeAll(liveUpdate: Long?): Flow<List<BarometricData>> {
        // Here liveUpdate becomes the query's first argument, whereas the insert methods pass it
        // to a2_2.
        val rid = liveUpdate?.toInt()
        val tableList = arrayOf("barometric_data")

        // The false argument keeps the query outside a transaction. Naming barometric_data makes
        // the flow emit again after any change to that table.
        val kFlow = createFlow(
            database.database,
            false,
            tableList,
            BarometricDataQuery(rid, 0)
        )

        // The non-null assertion makes a null query result throw inside the flow rather than emit.
        return kFlow.map { list ->
            list!!.map { a2_2.C(it) }
        }
    }

    suspend fun getAllData(): List<BarometricData> {
        val userId = idSource.getSettingsSnapshot()?.toInt()
        // This uses the same query and arguments as getByTime but returns every row instead of one
        // match.
        val result = LayoutUtils.performSuspending(
            roomDatabase = database.database,
            sql = BarometricDataQuery(userId, 2),
            isReadOnly = true,
            inTransaction = false
        )
        return a2_2.D(result)
    }

    /**
     * The current-conditions row as it changes, with the pressure forecast stored beside it (the
     * widget's data), mapped by MappingCollector; emits once a row is stored.
     */
    fun getCurrentFlow(): Flow<CurrentBarometricData> = flow<Any?> {
        // Every emission re-reads all rows of current_barometric_data on dao.database. The
        // resulting list is handed to MappingCollector wrapping this flow's collector, which
        // shapes what downstream sees.
        createFlow(dao.database, false, arrayOf("current_barometric_data")) { connection ->
            connection.prepare("SELECT * FROM current_barometric_data").use { row ->
                val c = { name: String -> getColumnIndexOrThrow(row, name) }
                buildList {
                    // Only address, cloudiness and conditions_res_id are checked for NULL. The
                    // other columns are read directly, and stored doubles are narrowed to Float.
                    while (row.step()) add(RoomCurrentBarometricData(
                        row.getLong(c("id")), row.getLong(c("time")), row.getDouble(c("pressure_at_sea_level")).toFloat(),
                        row.getDouble(c("pressure_at_ground_level")).toFloat(),
                        if (row.isNull(c("address"))) null else row.getText(c("address")),
                        row.getDouble(c("latitude")), row.getDouble(c("longitude")),
                        row.getDouble(c("elevation")).toFloat(), row.getDouble(c("temperature")).toFloat(),
                        if (row.isNull(c("cloudiness"))) null else row.getDouble(c("cloudiness")).toFloat(),
                        if (row.isNull(c("conditions_res_id"))) null else row.getLong(c("conditions_res_id")).toInt(),
                        row.getText(c("forecast_json"))
                    ))
                }
            }
        }.collect(MappingCollector(this, 4))
    } as Flow<CurrentBarometricData>

    /** Writes the current-conditions row (id 10), replacing the one stored before. */
    suspend fun insertCurrentData(current: RoomCurrentBarometricData) {
        // This goes through dao.database, the same database getCurrentFlow observes.
        LayoutUtils.performSuspending(
            roomDatabase = dao.database,
            sql = { connection -> dao.helper.insert(connection, current) },
            isReadOnly = false,
            inTransaction = true
        )
    }
}
