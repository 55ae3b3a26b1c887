package app.ads4;

import result.Result;

import intrinsics.CoroutineSingletons;

import continuation.Continuation2;

import app.ads3.AdLoader;

/**
 * Resume frame for AdLoader.loadAd; result holds the value the frame resumes with.
 */
public final class PreloadContinuation extends Continuation2 {
    public final AdLoader receiver;
    public Object result;
    public int label;

    public PreloadContinuation(final AdLoader receiver, final Continuation2 completion) {
        this.receiver = receiver;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object value = this.receiver.loadAd(null, this);
        // The suspension marker is passed up unwrapped so the caller suspends too. Only a finished
        // value is wrapped in a Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
