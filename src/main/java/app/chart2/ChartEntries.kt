package app.chart2

/**
 * One series of a comparison chart: its entries, its colour (ARGB), whether it is drawn and
 * whether it is the reference series.
 */
class ChartEntries(
    val entries: List<ChartEntry>,
    val color: Int,
    var isLocked: Boolean,
    var isFirst: Boolean,
)
