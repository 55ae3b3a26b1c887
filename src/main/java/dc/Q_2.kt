package dc

import app.flow2.FlowStepCollector

// Collects [flow]; if collection fails, [source] is completed with the error.
suspend fun ac.z_2.Q_2(flow: h_2, source: ac.r_2) {
    try {
        val collector = kotlin.jvm.internal.y_2<Any?>()
        flow.collect(FlowStepCollector(collector, this, source, 7))
    } catch (e: Throwable) {
        // The failure is reported to source first, then rethrown so the caller still sees it.
        source.Q(ac.t(e, false))
        throw e
    }
}
