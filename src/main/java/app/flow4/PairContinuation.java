/*
 * Keeps the state of a suspended ConnectionHandle.runTransaction call across suspension.
 */
package app.flow4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public int count;
    public Object value;
    public int stateFlags;
    public final ConnectionHandle owner;

    public PairContinuation(ConnectionHandle mapper, ContinuationImpl completion) {
        super(completion);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value and sets the top bit of stateFlags, then re-enters
        // runTransaction with null arguments and this continuation.
        this.value = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.runTransaction(null, null, this);
    }
}
