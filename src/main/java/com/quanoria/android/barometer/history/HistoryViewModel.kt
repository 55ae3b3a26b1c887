/*
 * Exposes stored barometer history to the UI as state flows, and handles saving, deleting by time
 * range and CSV export with sharing. The unit settings combine three data store flows into one
 * UnitSettings value. The entity list comes from a Room flow over barometric_data rows for the
 * current user. That flow is wrapped by TimeFilteredFlow with a value taken when the model is
 * built, then mapped to measurements. Export reads every stored entity, builds text rows, writes
 * the CSV on the IO dispatcher and shares it from the main thread through a FileProvider URI.
 */
package com.quanoria.android.barometer.history

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.AppRepository
import com.facebook.appevents.d_2
import com.quanoria.android.apps.barometer.coredatastore.CoreDataStore
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.quanoria.android.barometer.altimeter.R
import com.quanoria.android.barometer.datastorage.DataStorage
import com.quanoria.android.barometer.history.utils.CsvExporter
import com.quanoria.android.barometer.roomstorage.datasource.RoomDataSource
import com.google.android.gms.internal.measurement.u4_2
import com.tallelix.coreui.chart.model.HistoryDataType
import db.BarometricDataCallable
import db.BarometricDataDao
import display.Alerter
import display.ValueFormatter
import flow.FlowMapper
import java.text.DateFormat
import java.util.Date
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.EntityMapper
import model.StorageEntity
import repository.StorageRepository
import repository.TimeFilteredFlow
import result.ResultOther
import settings.BarometerLevel
import share.ShareLauncher
import units.UnitSettings

class HistoryViewModel(
    private val storageRepository: StorageRepository,
    private val alerter: Alerter,
    private val preferences: BarometerLevel,
    private val shareLauncher: ShareLauncher,
    private val appRepository: AppRepository,
    val formatter: ValueFormatter,
    val context: Context
) : ViewModel() {

    /**
     * Selected chart data type, starting at MSL pressure; it is exposed as the mutable dataType,
     * so callers can also set it without onDataType.
     */
    private val dataTypeFlow = MutableStateFlow(HistoryDataType.MSL_PRESSURE)
    /**
     * Current page key, empty until onPage emits one.
     */
    private val pageFlow = MutableStateFlow("")
    /** What the show-on-map action starts the map app from: this model, through its context. */
    val mapNavigator: HistoryViewModel get() = this
    /**
     * WhileSubscribed(5_000) keeps the upstream collected for 5 seconds after the last subscriber
     * leaves. Until the first combined value arrives, collectors see hPa, metric and Celsius.
     */
    val units = run {
        // The cast requires the injected preferences to be a CoreDataStore; otherwise construction
        // fails with ClassCastException.
        val coreDataStore = preferences as CoreDataStore
        val dataStore = coreDataStore.dataStore
        combine(
            coreDataStore.pressureUnitFlow(),
            FlowMapper(dataStore.data, 23),
            FlowMapper(dataStore.data, 27)
        ) { pressureUnit, measurementUnit, temperatureUnit ->
            UnitSettings(
                pressureUnit = pressureUnit,
                measurementUnit = measurementUnit,
                temperatureUnit = temperatureUnit
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            UnitSettings(
                pressureUnit = PressureUnit.HPA,
                measurementUnit = MeasurementUnit.METRIC,
                temperatureUnit = TemperatureUnit.CELSIUS
            )
        )
    }
    /**
     * Built once at construction, so the user id and the time value passed to TimeFilteredFlow are
     * fixed for this model's lifetime.
     */
    val entities = run {
        // The cast requires storageRepository to be a DataStorage; onDelete relies on the same
        // cast.
        val dataStorage = storageRepository as DataStorage
        val now = u4_2.a(Date())
        println("====== getflow all " + dataStorage.userId)
        val userId = dataStorage.userId
        val dataSource = dataStorage.dataSource as RoomDataSource
        // The id goes through toInt, so a non-numeric id throws NumberFormatException while the
        // model is constructed.
        val user = userId?.toInt()
        val dao = dataSource.dao as BarometricDataDao
        // Rows of the current user, or rows without a user when no user is set
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM barometric_data WHERE user_id = ? or (user_id is null and ? is null) ORDER BY id",
            2
        )
        // Both placeholders get the same value. With user 7, the query binds 7 twice and only rows
        // with user_id = 7 match. With no user, "user_id = NULL" is never true, and "? is null"
        // selects the rows whose user_id is null.
        if (user == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, user.toLong())
        }
        if (user == null) {
            query.bindNull(2)
        } else {
            query.bindLong(2, user.toLong())
        }
        // Room re-runs the query and emits again whenever barometric_data is invalidated; false
        // means the query does not run in a transaction.
        val roomFlow = CoroutinesRoom.createFlow(
            dao.database,
            false,
            arrayOf("barometric_data"),
            BarometricDataCallable(dao, query, 5)
        )
        // Each emitted list is mapped element by element, and the state holds an empty list until
        // the first query result arrives.
        TimeFilteredFlow(EntityMapper(roomFlow, 11), now)
            .map {
                it.map { entity ->
                    entity.asMeasurement()
                }
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), listOf())
    }
    val page = pageFlow
    val dataType = dataTypeFlow

    /**
     * A StateFlow skips values equal to the current one, so choosing the same type again does not
     * notify collectors.
     */
    fun onDataType(type: HistoryDataType) {
        viewModelScope.launch {
            dataTypeFlow.emit(type)
        }
    }

    fun onPage(type: String) {
        viewModelScope.launch {

            pageFlow.emit(type)
        }
    }

    /**
     * The alert appears only after save returns; if save throws, the coroutine fails and no alert
     * is shown.
     */
    fun save(measurement: StorageEntity) {
        viewModelScope.launch {
            storageRepository.save(measurement)
            alerter.show(R.string.measurement_saved)
        }
    }

    /**
     * With both bounds null, everything getAll returns is deleted, or nothing if the result is not
     * a ResultOther. Otherwise a missing start falls back to Date(0) and a missing end to the
     * current time, so onDelete(null, t) covers from the epoch up to t.
     */
    fun onDelete(startTime: Long?, endTime: Long?) {
        viewModelScope.launch {
            val items = if (startTime == null && endTime == null) {
                ((storageRepository.getAll() as? ResultOther<*>)?.data as List<StorageEntity>?).orEmpty()
            } else {
                ((storageRepository as DataStorage).dataSource as RoomDataSource).getBetween(
                    if (startTime != null) Date(startTime) else Date(0),
                    if (endTime != null) Date(endTime) else Date()
                )
            }
            storageRepository.delete(items)
        }
    }

    fun onExport() {
        viewModelScope.launch {
            // Only a ResultOther carries data; any other result yields an empty list, and the
            // export then stops without writing or sharing a file.
            val items = ((storageRepository.getAll() as? ResultOther<*>)?.data as List<StorageEntity>?).orEmpty()
            if (items.isEmpty()) return@launch

            val exportResults = items.mapNotNull {
                // Unit preferences are read again for each entity inside the loop.
                val pressureUnit = preferences.pressureUnit()
                val measurementUnit = preferences.measurementUnit()
                val temperatureUnit = preferences.temperatureUnit()
                // Entities lacking temperature or altitude are dropped from the CSV rather than
                // written with blanks.
                val temperature = it.temperature ?: return@mapNotNull null
                val altitude = it.altitude ?: return@mapNotNull null
                val baseStationPressure = it.pressure
                // Scales station pressure by (1 - 0.0065h / (T + 273.15 + 0.0065h))^-5.257, with T
                // in °C and h as stored. For example, h = 100 and T = 15 give a factor of about
                // 1.012, so 1000 becomes about 1012.
                val altitudeFactor = altitude * 0.0065
                val mslPres =
                    ((1 - altitudeFactor / (temperature + 273.15 + altitudeFactor)).pow(
                        -5.257
                    ) * baseStationPressure).toFloat()

                // One pressure unit formats both the station value and the sea-level value.
                val pressure =
                    d_2.m(formatter, context, pressureUnit, baseStationPressure)

                val mslPressure =
                    d_2.m(formatter, context, pressureUnit, mslPres)
                val altitudeS = formatter.format(
                    context,
                    altitude,
                    measurementUnit
                )

                // Each row has seven columns: short date-time in the default locale, latitude,
                // longitude, station pressure, sea-level pressure, altitude, and temperature with
                // spaces removed.
                listOf(
                    DateFormat.getDateTimeInstance(
                        DateFormat.SHORT,
                        DateFormat.SHORT
                    ).format(Date(it.date.time)),
                    it.latitude.toString(),
                    it.longitude.toString(),
                    pressure,
                    mslPressure,
                    altitudeS,
                    d_2.n(
                        formatter,
                        context,
                        temperature,
                        temperatureUnit,
                        false,
                        24
                    ).replace(" ", "")
                )
            }

            // The file is written on the IO dispatcher, and the intent is built and launched back
            // on Main.
            val csvFile = withContext(Dispatchers.IO) { CsvExporter.export(context, exportResults) }
            withContext(Dispatchers.Main) {
                // Any exception from URI creation or launching is caught and discarded, so a
                // failed share gives the user no message.
                try {
                    // The authority must match a FileProvider declared for this package, and
                    // getUriForFile throws if the file lies outside that provider's configured
                    // paths.
                    val uri = FileProvider.getUriForFile(
                        shareLauncher.context,
                        shareLauncher.context.packageName + ".fileprovider",
                        csvFile
                    )

                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        // The read grant lets the receiving app open the content URI, and NEW_TASK
                        // allows the start from a non-activity context.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra(Intent.EXTRA_STREAM, uri)
                        type = "text/*"
                    }

                    shareLauncher.launch(shareIntent)
                } catch (_: Exception) {
                }
            }
        }
    }
}
