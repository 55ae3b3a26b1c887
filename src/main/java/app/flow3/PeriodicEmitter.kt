package app.flow3

import app.common.TransformedFlow
import app.flow6.m_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PeriodicEmitter(
    private val source: ResultFlow,
    private val intervalMillis: Long,
) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        // Never ends on its own; stops only when the collecting coroutine is cancelled.
        while (true) {
            collector.emit(m_2.w(TransformedFlow(13, source.dataSource.updates)))
            delay(intervalMillis)
        }
    }
}
