/*
 * Keeps the state of a suspended ConnectionHandle.endTransaction call across suspension.
 */
package app.flow4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public ConnectionHandle owner;
    public boolean flag;
    public LevelNotification cursor;
    public Object value;
    public int stateFlags;
    public final ConnectionHandle owner2;

    public FlagContinuation(ConnectionHandle mapper, ContinuationImpl completion) {
        super(completion);
        this.owner2 = mapper;
    }

    @Override     public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the top bit of stateFlags before endTransaction is
        // called again with false and this same continuation.
        this.value = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner2.endTransaction(false, this);
    }
}
