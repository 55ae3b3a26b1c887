/*
 * Prints the captured value to standard output once when started as a coroutine body; it never
 * suspends.
 */
package app.ui;

import com.google.android.gms.internal.measurement.x1_2;

public final class LogLoginValueEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String value;

    public LogLoginValueEffect(String value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    /**
     * The scope argument is ignored; the copy keeps only value and the new continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation create(
            Object scope,
            kotlin.coroutines.Continuation continuation
    ) {
        return new LogLoginValueEffect(this.value, continuation);
    }

    /**
     * Builds a fresh instance and runs its body straight away with Unit, returning Unit; this
     * works only because the body never suspends.
     */
    @Override
    public final Object invoke(
            Object scope,
            Object continuation
    ) {
        var effect = (LogLoginValueEffect)create(
                (kotlinx.coroutines.CoroutineScope) scope,
                (kotlin.coroutines.Continuation) continuation
        );
        kotlin.Unit unit   = Bb.D_2.a;
        effect.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(result);
        // For value "abc" the line is "====== login val on value abc"; a null value prints as
        // "null".
        String message = "====== login val on value " + this.value;
        var out1 = System.out;
        out1.println((Object) message);

        return Bb.D_2.a;
    }
}
