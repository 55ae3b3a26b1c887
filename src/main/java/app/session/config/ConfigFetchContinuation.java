/*
 * Resume point for FetchAppsContinuation.fetch: it stores the resumed value in data, sets the sign
 * bit of state and calls fetch with itself. The saved and source slots are public and are not
 * written here.
 */
package app.session.config;

public final class ConfigFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object saved;
    public Object data;
    public final FetchAppsContinuation owner;
    public ic.a_2 source;
    public int state;

    public ConfigFetchContinuation(FetchAppsContinuation fetchAppsContinuation, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = fetchAppsContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
