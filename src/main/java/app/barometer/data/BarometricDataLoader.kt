/*
 * Acts as a one-argument function whose work is fixed by kind. Kinds 0 and 1 take a
 * SQLiteConnection and return, in id order, the barometric_data rows for one user id whose time
 * lies strictly between startTime and endTime, each mapped to a RoomBarometricData. Any other kind
 * takes a Context, builds a c_2 from it and configures it, using the same two times as the x-axis
 * bounds. The constructor values are the only state, so each call re-runs the query or builds a
 * new object. The caller must pair kind with the matching input and payload types, because both
 * are cast at the start of each branch.
 */
package app.barometer.data

import G7.c_2
import android.content.Context
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.format.AxisValueFormatter
import app.chart.ChartHolder
import com.quanoria.android.barometer.roomstorage.model.RoomBarometricData
import java.text.DateFormat
import kotlin.math.abs

/**
 * startTime and endTime are exclusive query bounds and, after division by 1,000,000, the x-axis
 * bounds. payload is an Int? user id for kinds 0 and 1, and a one-argument callback for every
 * other kind.
 */
class BarometricDataLoader(
    private val startTime: Long,
    private val endTime: Long,
    private val payload: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * If input has the wrong type, the cast at the top of the chosen branch throws
     * ClassCastException before any query runs or any object is built. The result is typed Any?
     * and holds either a List<RoomBarometricData> or the configured c_2.
     */
    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                val connection = input as SQLiteConnection
                // Both bounds are strict. With startTime 100 and endTime 200, rows at time 100 or
                // 200 are left out and a row at time 150 is returned. The use block closes the
                // statement even when binding or reading throws.
                connection.prepare("SELECT * FROM barometric_data WHERE ? < time AND ? > time AND (user_id = ? or (user_id is null and ? is null)) ORDER BY id").use { statement ->
                    statement.bindLong(1, startTime)
                    statement.bindLong(2, endTime)
                    // The cast throws unless payload is an Int or null. The same id is bound to
                    // placeholders 3 and 4 because SQL's user_id = NULL never matches. With a null
                    // id, only the 'user_id is null and ? is null' clause can hold, so the rows
                    // with no user are returned. With id 7 that clause is false, and only rows
                    // whose user_id is 7 match.
                    val userId = payload as Int?
                    if (userId == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindLong(3, userId.toLong())
                    }
                    if (userId == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindLong(4, userId.toLong())
                    }
                    // Columns are looked up by name, so the mapping does not depend on the column
                    // order that SELECT * yields. A missing column throws here, before any row is
                    // read.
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
                    // step moves to the next row and returns false after the last one, so a range
                    // with no matching rows yields an empty list.
                    while (statement.step()) {
                        val _item: RoomBarometricData
                        val _tmpId: Long
                        _tmpId = statement.getLong(_columnIndexOfId)
                        val _tmpTime: Long
                        _tmpTime = statement.getLong(_columnIndexOfTime)
                        val _tmpValue: Float
                        // The stored value is read as a double and narrowed to Float to fit the
                        // entity field.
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
                        // synced and user_id are read with getLong and narrowed with toInt, which
                        // keeps only the low 32 bits of a larger stored number.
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
                        // The arguments are positional, so their order has to match the parameter
                        // order of the RoomBarometricData constructor.
                        _item = RoomBarometricData(_tmpId,_tmpTime,_tmpValue,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpElevation,_tmpTemperature,_tmpServerIds,_tmpSynced,_tmpUserId,_tmpWellBeing,_tmpNotes)
                        _result.add(_item)
                    }
                    // The last expression of the use block is its value, so the filled list
                    // becomes the result of the branch.
                    _result
                }
            }
            // Kind 1 runs the same query, binding and row mapping as kind 0 and returns the same
            // kind of list. The two branches stay interchangeable only while they are edited
            // together.
            1 -> {
                val connection = input as SQLiteConnection
                connection.prepare("SELECT * FROM barometric_data WHERE ? < time AND ? > time AND (user_id = ? or (user_id is null and ? is null)) ORDER BY id").use { statement ->
                    statement.bindLong(1, startTime)
                    statement.bindLong(2, endTime)
                    val userId = payload as Int?
                    if (userId == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindLong(3, userId.toLong())
                    }
                    if (userId == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindLong(4, userId.toLong())
                    }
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
                        _item = RoomBarometricData(_tmpId,_tmpTime,_tmpValue,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpElevation,_tmpTemperature,_tmpServerIds,_tmpSynced,_tmpUserId,_tmpWellBeing,_tmpNotes)
                        _result.add(_item)
                    }
                    _result
                }
            }
            else -> {
                // Every kind other than 0 and 1 ends up here, so an input that is not a Context
                // throws ClassCastException.
                val context = input as Context
                // apply returns its receiver, so the configured c_2 is what invoke returns. The
                // calls below run in order on that object, and invalidate comes last.
                c_2(context).apply {
                    description.a = false
                    setTouchEnabled(true)
                    setDragDecelerationFrictionCoef(0.9f)
                    setDragEnabled(true)
                    setScaleEnabled(true)
                    setDrawGridBackground(false)
                    setHighlightPerDragEnabled(true)
                    legend.a = false
                    setExtraBottomOffset(8f)
                    setHighlightPerTapEnabled(true)
                    @Suppress("UNCHECKED_CAST")
                    val onValueSelected = payload as (Any?) -> Unit
                    // The callback is stored on a ChartHolder, and that holder is then registered
                    // as the value-selected listener, so the callback goes along with the
                    // listener.
                    val listener = ChartHolder()
                    listener.onValueSelected = onValueSelected
                    setOnChartValueSelectedListener(listener)

                    xAxis.apply {
                        i = -1
                        g = -1
                        E = 2
                        e = -1
                        t = false
                        s = false
                        v = true
                        o = 4
                        r = true
                        p = 1.0f
                        q = true
                        // startTime is divided by 1,000 twice before the Float conversion, so
                        // 3,000,000,000 becomes 3000.0f.
                        val min = (startTime / 1000.0 / 1000.0).toFloat()
                        y = true
                        B = min
                        C = abs(A - min)
                        val max = (endTime / 1000.0 / 1000.0).toFloat()
                        z = true
                        A = max
                        // C is assigned last, after both B and A are set, so it keeps abs(max -
                        // min). With startTime 3,000,000,000 and endTime 5,000,000,000, that is
                        // abs(5000 - 3000) = 2000.
                        C = abs(max - B)
                        val formatter = AxisValueFormatter()
                        // The formatter gets the SHORT date style of the JVM's current default
                        // locale.
                        formatter.dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
                        f = formatter
                    }

                    axisLeft.apply {
                        i = -1
                        g = -1
                        H = 1
                        e = -1
                        s = true
                        q = false
                    }

                    axisRight.a = false
                    invalidate()
                }
            }
        }
}
