package app.session.config;

/**
 * Keeps the result of a suspended fetchValue call between resumptions.
 */
public final class RemoteConfigContinuation extends Hb.c_2 {
    public final SessionPreferences owner;
    public Object result;
    public int state;

    public RemoteConfigContinuation(SessionPreferences sessionPreferences, Hb.c_2 continuation2) {
        this.owner = sessionPreferences;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in state marks this call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchValue(null, null, this);
    }
}
