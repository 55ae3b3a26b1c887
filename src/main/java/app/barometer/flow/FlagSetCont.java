/*
 * A suspend lambda that takes AppSettings and a continuation. invoke builds a fresh instance
 * through create, which keeps the captured flag and stores the settings. It then runs
 * invokeSuspend with Unit. The body never suspends, so invoke returns the built settings directly.
 */
package app.barometer.flow;

import app.settings3.AppSettings;
import app.settings3.AppSettingsBuilder;
import com.google.android.gms.internal.measurement.x1_2;

/**
 * Settings transform that sets showIntro to the captured boolean and returns the rebuilt
 * settings.
 */
public final class FlagSetCont extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final boolean flag;
    /**
     * Input settings, assigned by create; an instance made by the constructor leaves it null.
     */
    public Object settings;

    public FlagSetCont(boolean value, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.flag = value;
    }

    /**
     * A new instance per call keeps each run's settings apart while sharing the final flag.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        FlagSetCont continuation = new FlagSetCont(flag, $completion);
        continuation.settings = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AppSettings arg1 = (AppSettings) p1;
        kotlin.coroutines.Continuation arg2 = (kotlin.coroutines.Continuation) p2;
        return ((FlagSetCont) this.create(arg1, arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result is a failure
        x1_2.F($result);
        AppSettings source = (AppSettings) this.settings;
        // The builder is seeded from the source, and only showIntro is set here.
        AppSettingsBuilder builder = (AppSettingsBuilder) source.toBuilder();
        builder.setShowIntro(this.flag);
        return builder.build();
    }
}
