/*
 * Resumption frame for a suspended MappingCollector.emit call: resuming stores the incoming value
 * and calls emit again, passing null and this same frame.
 */
package app.barometer.flow;

import app.flow.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitPi extends ContinuationImpl {

    public FlowEmitPi(MappingCollector $flow, Continuation continuation) {
        super(continuation);
        this.$flow = $flow;
    }

    public Object result;
    public int label;
    public final MappingCollector $flow;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set, so the saved state in the lower bits of label stays intact on
        // re-entry.
        this.label |= Integer.MIN_VALUE;
        return $flow.emit(null, this);
    }
}
