package app.util

import java.time.DayOfWeek
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Date

/**
 * Midnight of this date's Monday in the default time zone, in epoch millis.
 */
val Date.startOfWeek: Long
    get() = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * Midnight of the first of this date's month in the default time zone, in epoch millis.
 */
val Date.startOfMonth: Long
    get() = toInstant().atZone(ZoneId.systemDefault()).toLocalDate().withDayOfMonth(1)
        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
