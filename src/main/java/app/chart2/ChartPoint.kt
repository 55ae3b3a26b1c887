package app.chart2

/**
 * A point of a chart: x is the time (seconds or millis, as the caller gives it), y the value.
 */
class ChartPoint(x: Number, y: Number) {
    val x: Double = x.toDouble()
    val y: Double = y.toDouble()
}
