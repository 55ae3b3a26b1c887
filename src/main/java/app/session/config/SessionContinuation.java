/*
 * Resume point for ConfigLoader.load: it stores the resumed value in result, sets the sign bit of
 * state and calls load with itself. The source slot is never written here.
 */
package app.session.config;

public final class SessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConfigLoader owner;
    public ConfigLoader source;
    public Object result;
    public int state;

    public SessionContinuation(ConfigLoader configLoader, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
