package widget.model

import app.chart2.ChartEntry

/** A chart point of the widget's forecast and its time in ms. */
data class HistoryItem(val entry: ChartEntry, val time: Long)
