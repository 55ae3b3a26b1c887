/*
 * Keeps the state of a suspended ConnectionHandle.beginTransaction call across suspension.
 */
package app.flow4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import O2.M_2;

public final class StoreContinuation extends ContinuationImpl {
    public ConnectionHandle owner;
    public M_2 store;
    public LevelNotification cursor;
    public Object value;
    public int stateFlags;
    public final ConnectionHandle owner2;

    public StoreContinuation(ConnectionHandle mapper, ContinuationImpl completion) {
        super(completion);
        this.owner2 = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value and sets the top bit of stateFlags, then re-enters
        // beginTransaction with a null argument and this continuation.
        this.value = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner2.beginTransaction(null, this);
    }
}
