/*
 * Resumes a suspended loadAd call on the receiver AdLoader: it stores the resumed value in result
 * and re-enters loadAd with this continuation.
 */
package app.ads4;

import result.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.ads3.AdLoader;

public final class PreloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AdLoader receiver;
    public Object result;
    public int label;

    public PreloadContinuation(final AdLoader receiver, final Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object value = this.receiver.loadAd(null, this);
        // The suspension marker is returned unwrapped so callers can still tell that loadAd
        // suspended; any finished value is wrapped in a Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
