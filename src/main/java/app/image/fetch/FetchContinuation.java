/*
 * Resume point for DisplayUnit.fetch: it stores the resumed value in resultValue, sets the sign
 * bit of state and calls fetch with itself. The request, stage and sourceData slots are public and
 * are never written in this class.
 */
package app.image.fetch;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DisplayUnit owner;
    public D3.i_2 request;
    public DisplayUnit stage;
    public Object sourceData;
    public Object resultValue;
    public int state;

    public FetchContinuation(DisplayUnit displayUnit, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = displayUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
