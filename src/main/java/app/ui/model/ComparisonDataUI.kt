/*
 * One time period's comparison figures for the UI: chart entries, point count, max, min and
 * average as numbers and display text with optional trends, and mutable flags. The id defaults to
 * a fresh random UUID.
 */
package app.ui.model

import app.chart2.ChartEntries
import java.util.UUID

/**
 * This class is used to hold data for the UI
 */
data class ComparisonDataUI(
    val id: UUID = UUID.randomUUID(),
    val timePeriod: String,
    val noOfPoints: Int,
    val chartEntries: ChartEntries,
    val max: Float,
    val maxValue: String,
    var maxTrend: ComparisonTrendUI?,
    val min: Float,
    val minValue: String,
    var minTrend: ComparisonTrendUI?,
    val avg: Float,
    val average: String,
    var averageTrend: ComparisonTrendUI?,
    var isOn: Boolean,
    var isCompareItem: Boolean,
) {
    /**
     * Returns false for every argument, including the instance itself, so any equality-based
     * change or duplicate check never matches.
     */
    override fun equals(other: Any?): Boolean = false

    // Starts from the identity hash of the instance, then mixes in every property
    override fun hashCode(): Int {
        // The superclass is Any, so the seed is the identity hash and two instances with identical
        // properties usually hash differently.
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + timePeriod.hashCode()
        result = 31 * result + noOfPoints
        result = 31 * result + chartEntries.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + maxValue.hashCode()
        // The var trend and flag properties feed this hash, so changing them after construction
        // changes the result.
        result = 31 * result + (maxTrend?.hashCode() ?: 0)
        result = 31 * result + min.hashCode()
        result = 31 * result + minValue.hashCode()
        result = 31 * result + (minTrend?.hashCode() ?: 0)
        result = 31 * result + avg.hashCode()
        result = 31 * result + average.hashCode()
        result = 31 * result + (averageTrend?.hashCode() ?: 0)
        result = 31 * result + isOn.hashCode()
        result = 31 * result + isCompareItem.hashCode()
        return result
    }
}
