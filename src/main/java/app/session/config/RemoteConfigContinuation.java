/*
 * Resume point for SessionPreferences.fetchValue: it stores the resumed value, sets the sign bit
 * of state and calls fetchValue with two null arguments and itself.
 */
package app.session.config;

public final class RemoteConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SessionPreferences owner;
    public Object result;
    public int state;

    public RemoteConfigContinuation(SessionPreferences sessionPreferences, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = sessionPreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchValue(null, null, this);
    }
}
