package app.session.config;

/**
 * Keeps the source of a suspended load call between resumptions.
 */
public final class SessionContinuation extends Hb.c_2 {
    public final ConfigLoader owner;
    public ConfigLoader source;
    public Object result;
    public int state;

    public SessionContinuation(ConfigLoader configLoader, Hb.c_2 continuation2) {
        this.owner = configLoader;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in state marks this call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
