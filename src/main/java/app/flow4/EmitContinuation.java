/*
 * Holds the suspended state of a FlowStepCollector emit call so that emit can be resumed.
 */
package app.flow4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow2.FlowStepCollector;

public final class EmitContinuation extends ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector flow;
    public Object result;
    public int stateFlags;
    public final FlowStepCollector emitter;

    public EmitContinuation(FlowStepCollector emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value and sets the top bit of stateFlags, so emit, called again with a
        // null value and this continuation, can read both back.
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
