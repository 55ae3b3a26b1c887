package app.flow4;

import Fb.e_2;

import Hb.c_2;

import app.flow2.FlowStepCollector;

public final class EmitContinuation extends c_2 {
    public dc.i_2 flow;
    public Object result;
    public int stateFlags;
    public final FlowStepCollector emitter;

    public EmitContinuation(FlowStepCollector emitter, e_2 completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so emit continues from its saved state
        // rather than restarting.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
