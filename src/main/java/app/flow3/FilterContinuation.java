/*
 * Suspension state for WeatherCollector.emit: it keeps the resumed result, a downstream
 * FlowCollector and a label, and resuming calls emit again with itself.
 */
package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilterContinuation extends ContinuationImpl {
    public Object result;
    public FlowCollector downstream;
    /**
     * The sign bit set in invokeSuspend leaves the lower bits unchanged, e.g. 1 becomes
     * 0x80000001.
     */
    public int label;
    public final WeatherCollector collector;

    public FilterContinuation(WeatherCollector weatherCollector, Continuation completion) {
        super(completion);
        this.collector = weatherCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag a resumption so emit reuses this continuation
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
