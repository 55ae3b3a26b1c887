/*
 * Resume point for DisplayUnit.load: it keeps the resumed value in result, sets the sign bit of
 * state, and calls load again with a null first argument and itself as the continuation.
 */
package app.image.fetch;

public final class DecoderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DisplayUnit owner;
    public Object result;
    public int state;

    public DecoderContinuation(DisplayUnit displayUnit, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = displayUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
