/*
 * Carries AdOpenUseCase.execute across a suspension: on resume it stores the result, sets the
 * label's sign bit to mark a resume, re-enters execute with itself, and passes any non-suspended
 * outcome through p_2.a.
 */
package app.ads5;

import Bb.p_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenAdContinuation extends ContinuationImpl {
    public final AdOpenUseCase owner;
    public Object result;
    public int label;

    public OpenAdContinuation(AdOpenUseCase owner,  ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = owner.execute(null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : p_2.a(outcome);
    }
}
