/*
 * Collects the given flow into a SegmentCollector built from points, count and coroutineScope,
 * suspending until the flow ends.
 */
package app.flow3

import cc.t
import kotlinx.coroutines.flow.Flow

class PointSeriesCollector(
    private val flow: Flow<Any?>,
    private val points: Array<Pair<Float, Float>>,
    private val count: Int,
    private val coroutineScope: t,
) {

    suspend fun run() {
        flow.collect(SegmentCollector(points, count, coroutineScope))
    }
}
