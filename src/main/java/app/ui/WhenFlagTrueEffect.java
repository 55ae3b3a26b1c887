/*
 * Reads a Boolean state once when started and calls onTrue if it is true. It never suspends, so
 * invoke runs it to the end at once.
 */
package app.ui;

import com.google.android.gms.internal.measurement.x1_2;
import androidx.compose.runtime.MutableState;

public final class WhenFlagTrueEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 onTrue;

    /**
     * Must hold a Boolean: null throws NullPointerException when unboxed, and any other type
     * throws ClassCastException.
     */
    public final MutableState flag;
    public WhenFlagTrueEffect(MutableState flag, kotlin.jvm.functions.Function0 onTrue, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
        this.onTrue = onTrue;
    }

    @Override
    public final kotlin.coroutines.Continuation create(
            Object value,
            kotlin.coroutines.Continuation continuation
    ) {
        // The value argument is ignored; the copy shares the same state and callback.
        return new WhenFlagTrueEffect(this.flag, this.onTrue, continuation);
    }

    @Override
    public final Object invoke(
            Object scope,
            Object continuation
    ) {
        var effect = (WhenFlagTrueEffect)create(
                (kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation
        );
        kotlin.Unit unit   = Bb.D_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(result);
        // Read when the body runs, not when the instance is created, so a change made in between
        // is seen.
        boolean value = (Boolean) this.flag.getValue();
        if (value) {
            this.onTrue.invoke();
        }
        return Bb.D_2.a;
    }
}
