package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.MappingCollector;

/**
 * Holds the state of a suspended MappingCollector.emit call. result carries the resumption value,
 * and the sign bit of label flags the re-entry.
 */
public final class SampleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public SampleContinuation(MappingCollector mappingCollector, Continuation completion) {
        super(completion);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag a resumption so emit reuses this continuation
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
