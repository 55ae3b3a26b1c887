/*
 * A suspend lambda that takes AppSettings and a continuation. invoke creates a fresh instance
 * through create, which stores the settings, and runs invokeSuspend once with Unit. The body never
 * suspends, so the rebuilt settings are returned directly to the caller.
 */
package app.barometer.flow;

import app.settings3.AppSettings;
import app.settings3.AppSettingsBuilder;
import com.google.android.gms.internal.measurement.x1_2;

/**
 * Settings transform that returns a copy of the input settings marked as having shown the
 * precise-location prompt, every other field kept.
 */
public final class SessionCont extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Assigned by create before invokeSuspend reads it.
     */
    public Object settings;

    /**
     * The arity comes from the caller; create always passes 2, matching the two parameters of
     * invoke.
     */
    public SessionCont(int arity, kotlin.coroutines.Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        SessionCont continuation = new SessionCont(2, $completion);
        continuation.settings = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AppSettings arg1 = (AppSettings) p1;
        kotlin.coroutines.Continuation arg2 = (kotlin.coroutines.Continuation) p2;
        return ((SessionCont) this.create(arg1, arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result is a failure
        x1_2.F($result);
        AppSettings source = (AppSettings) this.settings;
        AppSettingsBuilder builder = (AppSettingsBuilder) source.toBuilder();
        // This call takes no argument, so unlike the other setters this lambda captures no value
        // of its own.
        builder.markWasPreciseLocationShown();
        return builder.build();
    }
}
