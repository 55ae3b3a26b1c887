/*
 * Turns each emitted list of barometric readings into a sorted list of period offsets from a fixed
 * reference time, and passes that list to the wrapped collector. The constructor fixes the
 * downstream collector, the reference time and the grouping kind, and emit uses kind to pick month
 * or week grouping. Each reading's date is first reduced to the start of its month or week, so
 * readings in the same period give one key.
 */
package app.preferences

import app.model.BarometricData
import app.util.AppUtils
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

class MonthWeekGrouper : FlowCollector<Any?> {
    private val upstream: FlowCollector<Any?>
    private val referenceTime: Long

    // 0 groups by month, anything else by week
    private val kind: Int

    constructor(
        upstream: FlowCollector<Any?>,
        referenceTime: Long,
        kind: Int,
    ) {
        this.kind = kind
        this.upstream = upstream
        this.referenceTime = referenceTime
    }

    /**
     * The value must be a List of BarometricData; any non-list value makes the cast throw.
     */
    override suspend fun emit(value: Any?) =
        when (kind) {
            0 -> {
                val list = value as List<BarometricData>
                println("====== getflow all map $list")

                // The offset is minus the number of months from the bucket's month to the
                // reference month, in the system time zone. A reading two months before the
                // reference gives -2, and one in the reference month gives 0. Descending order
                // puts the latest month first.
                val monthBuckets =
                    list
                        .associateBy { AppUtils.startOfMonthMillis(it.date) }
                        .keys
                        .map { monthStart ->
                            val ym =
                                YearMonth.from(
                                    Date(monthStart)
                                        .toInstant()
                                        .atZone(
                                            ZoneId
                                                .systemDefault(),
                                        )
                                        .toLocalDate(),
                                )
                            val refYm =
                                YearMonth.from(
                                    Date(referenceTime)
                                        .toInstant()
                                        .atZone(
                                            ZoneId
                                                .systemDefault(),
                                        )
                                        .toLocalDate(),
                                )
                            -ChronoUnit.MONTHS.between(ym, refYm).toInt()
                        }.sortedWith(compareByDescending { it })
                upstream.emit(monthBuckets)
            }
            else -> {
                val list = value as List<BarometricData>
                println("====== getflow all map $list")

                // Bucket readings by week start
                val weekBuckets =
                    list
                        .associateBy { AppUtils.startOfWeekMillis(it.date) }
                        .keys
                        .map { weekStart ->
                            // Week index relative to the reference time
                            ((weekStart - referenceTime) / TimeUnit.DAYS.toMillis(7)).toInt()
                        }.sortedWith(compareBy { it })
                upstream.emit(weekBuckets)
            }
        }
}
