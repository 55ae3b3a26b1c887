package app.ui

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import app.chart2.ChartEntry
import app.chart2.ChartPoint
import kotlin.math.abs

/**
 * Chart point selection, the drag callback that the R8-merged LocationAction held as its kind 3:
 * selects the chart point nearest to the touch and hands its entry on.
 */
class PointSelectionAction : Function2<Any?, Any?, Any?> {
    private val owner: Any?
    private val chartItems: Any?
    private val state: Any?
    private val context: Any?
    private val current: Any?
    private val previous: Any?

    constructor(
        owner: ((ChartEntry) -> Unit)?,
        chartItems: ArrayList<Pair<Number, ChartPoint>>,
        state: FloatState,
        context: FloatState,
        current: MutableState<Int?>,
        previous: MutableState<List<ChartEntry>>,
    ) {
        // This is for point selection. chartItems pairs an id with a point whose x is a
        // fraction of content width. state holds the left content edge and context holds the
        // right.
        this.owner = owner
        this.chartItems = chartItems
        this.state = state
        this.context = context
        this.current = current
        this.previous = previous
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Select the chart point nearest to the touch position
        // Only p1 is used here.
        val chartEntries = p1 as PointerInputChange
        val onPointSelected = owner as ((ChartEntry) -> Unit)?
        onPointSelected?.let { callback ->
            val touchX = chartEntries.position.x

            val left = state as FloatState
            val contentLeft = left.floatValue
            // The touch is measured from the left content edge. For example, with left 40,
            // right 440 and a touch at 240, rel is 200 and contentWidth is 400. A point
            // with x 0.5 sits at 200 and wins.
            val rel = touchX - contentLeft
            val contentWidth = (context as FloatState).floatValue - contentLeft

            val chartItems = chartItems as List<Pair<Number, ChartPoint>>
            val xs = chartItems.map { (_, point) ->
                (contentWidth * point.x).toFloat()
            }

            // When chartItems is empty, closest is null, so the selection is cleared and
            // nothing is called. On a tie, the first position found is used.
            val closest = xs.minByOrNull { abs(rel - it) }
            val index = closest?.let { value -> xs.indexOfFirst { it == value } }
            val selectedIndexState = current as MutableState<Int?>
            selectedIndexState.value = index

            // A null index ends this let block without calling back.
            val idx = selectedIndexState.value ?: return@let

            val pair = chartItems.getOrNull(idx)
            pair?.let { (id, _) ->
                val entries = (previous as State<List<ChartEntry>>).value
                // An id of -1 matches the entry by position in entries. Any other id
                // matches by itemId.
                val entry = if (id.toLong() != -1L) {
                    entries.find { id.toLong() == it.itemId }
                } else {
                    entries.getOrNull(idx)
                }
                // The callback runs only when an entry is found. The selected index is
                // kept even when none is.
                entry?.let { callback(it) }
            }
        }

        return Unit
    }
}
