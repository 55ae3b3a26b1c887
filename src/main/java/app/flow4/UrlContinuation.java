/*
 * Keeps the state of a suspended call to ConnectionHandle.a across suspension.
 */
package app.flow4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UrlContinuation extends ContinuationImpl {
    public ConnectionHandle owner;
    public kotlin.jvm.functions.Function1 sink;
    public LevelNotification cursor;
    public String url;
    public Object value;
    public int stateFlags;
    public final ConnectionHandle owner2;

    public UrlContinuation(ConnectionHandle mapper, ContinuationImpl completion) {
        super(completion);
        this.owner2 = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value and sets the top bit of stateFlags, then re-enters a with null
        // arguments and this continuation.
        this.value = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner2.a(null, null, this);
    }
}
