package app.image.fetch;

/**
 * Keeps the request, stage and source data of a suspended fetch call between resumptions.
 */
public final class FetchContinuation extends Hb.c_2 {
    public final DisplayUnit owner;
    public D3.i_2 request;
    public DisplayUnit stage;
    public Object sourceData;
    public Object resultValue;
    public int state;

    public FetchContinuation(DisplayUnit displayUnit, Hb.c_2 continuation2) {
        this.owner = displayUnit;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // The sign bit in state marks this call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
