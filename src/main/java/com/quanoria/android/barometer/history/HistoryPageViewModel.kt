/*
 * Builds the state of a history page for one calendar week of barometric readings. At construction
 * it reads the week offset from saved state and computes the week's millisecond bounds. It binds
 * those bounds and the current user id into a SQL query over barometric_data. The resulting rows
 * are fed, together with the chosen data type and selected item id, into historyPageUiStateStream.
 * The action classes in this package update the two mutable flows or delete rows through the
 * repository.
 */
package com.quanoria.android.barometer.history

import ak.s_2
import ak.y_2
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.a_2
import com.facebook.appevents.i_2
import com.quanoria.android.barometer.datastorage.DataStorage
import com.google.android.gms.internal.measurement.u4_2
import com.tallelix.coreui.chart.model.HistoryDataType
import common.Alerter
import common.UnitValueFormatter
import db.QueryCallable
import flows.MappedFlow
import g5.a0_2
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import md.f_2
import settings.BarometerLevel
import storage.DateRangeFlow
import storage.StorageRepository
import uistate.HistoryPageUiState

/**
 * The repository must be a DataStorage, because this class and OnDeleteAction both cast it and
 * would throw ClassCastException otherwise; savedStateHandle must hold an Int under weeks_ahead.
 */
class HistoryPageViewModel(
    val storageRepository: StorageRepository,
    alerter: Alerter,
    preferences: BarometerLevel,
    unitValueFormatter: UnitValueFormatter,
    val context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Chart data type shown on the page; it starts as MSL_PRESSURE and is replaced by
     * OnDataTypeAction.
     */
    val dataType: MutableStateFlow<HistoryDataType> = i_2.a(HistoryDataType.MSL_PRESSURE)
    /**
     * Id of the selected item; it stays null until OnItemSelectedAction emits one.
     */
    val selectedId: MutableStateFlow<Long?> = i_2.a(null)

    val uiState: s_2<HistoryPageUiState>

    init {
        // A missing weeks_ahead value throws IllegalStateException here; 0 keeps the current week,
        // since both shifts are then zero.
        val weeksAhead = checkNotNull(savedStateHandle.get<Int>("weeks_ahead"))

        // Monday of the current week shifted by weeksAhead weeks. For a Wednesday with weeksAhead
        // = -2, this is the Monday two weeks earlier. Local midnight is taken in the device's time zone.
        val startTime =
            LocalDate.now().with(TemporalAdjusters.previousOrSame(LocalDate.now().with(ChronoField.DAY_OF_WEEK, 1).dayOfWeek)).atStartOfDay().plusWeeks(
                if (weeksAhead > 0) weeksAhead.toLong() else 0
            ).minusWeeks(
                if (weeksAhead < 0) abs(weeksAhead.toLong()) else 0
            )
                .atZone(ZoneId.systemDefault()).toInstant()
                .toEpochMilli()
        // Last millisecond of the week, that is startTime plus 604,800,000 ms minus 1, so
        // consecutive weeks never overlap; the query's strict comparisons leave both bounds
        // themselves out.
        val endTime = startTime + TimeUnit.DAYS.toMillis(7) - 1
        val from = Date(startTime)
        val to = Date(endTime)

        // Measurements of the current user (or of no user) within the week
        val storage = storageRepository as DataStorage
        println("====== getflow " + storage.userId)
        val userId = storage.userId?.toInt()
        val dao = storage.dataSource.dao
        val query = a0_2.a(
            4,
            "SELECT * FROM barometric_data WHERE ? < time AND ? > time AND user_id = ? or (user_id is null and ? is null) ORDER BY id"
        )
        // Placeholders 1 and 2 take the week's bounds in epoch milliseconds; 3 and 4 both take the
        // user id, each with its own branch for a null id.
        query.p(1, from.time)
        query.p(2, to.time)
        if (userId == null) {
            query.w(3)
        } else {
            query.p(3, userId.toLong())
        }
        if (userId == null) {
            query.w(4)
        } else {
            query.p(4, userId.toLong())
        }
        val tables = arrayOf("barometric_data")
        val rows = a_2.a(dao.database, tables, QueryCallable(dao, query, 1))

        // Each result pairs the current data type, the selection and the week's rows (wrapped with
        // the from/to dates), and hands them to historyPageUiStateStream with the week offset and
        // bounds; HistoryPageUiState.Loading is passed as the last argument.
        uiState = u4_2.v0(
            u4_2.v(
                dataType,
                selectedId,
                DateRangeFlow(MappedFlow(rows, 12), from, to)
            ) { type, selected, points ->
                historyPageUiStateStream(
                    weeksAhead,
                    startTime,
                    endTime,
                    context,
                    unitValueFormatter,
                    preferences,
                    type,
                    selected,
                    points
                )
            },
            f_2.h(this),
            y_2.a(5000L, 2),
            HistoryPageUiState.Loading
        )
    }
}
