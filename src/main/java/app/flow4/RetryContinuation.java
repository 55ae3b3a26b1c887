/*
 * Carries the state of a suspended PressureMapper.acquire call; invokeSuspend saves the resumed
 * value, sets the top bit of stateFlags and calls acquire again on the same owner with this
 * continuation.
 */
package app.flow4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public PressureMapper store;
    public Object value;
    public int stateFlags;
    public final PressureMapper owner;

    public RetryContinuation(PressureMapper database, ContinuationImpl completion) {
        super(completion);
        this.owner = database;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.acquire(this);
    }
}
