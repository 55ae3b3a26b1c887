package app.preferences2;

import kotlin.coroutines.Continuation;

import app.barometer.flow.MappingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int state;

    public EmitContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state while keeping its low bits, after storing the resumed value.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
