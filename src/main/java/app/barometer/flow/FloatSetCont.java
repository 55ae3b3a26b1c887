/*
 * A suspend lambda that writes a captured Float, which may be null, into the savedAltitude field
 * of AppSettings. invoke goes through create to get an instance holding both the captured value
 * and the given settings. It then runs invokeSuspend once with Unit, which returns the built
 * settings without suspending.
 */
package app.barometer.flow;

import app.settings3.AppSettings;
import app.settings3.AppSettingsBuilder;
import com.google.android.gms.internal.measurement.x1_2;

public final class FloatSetCont extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Float value;
    /**
     * Set by create before invokeSuspend reads it.
     */
    public Object settings;

    public FloatSetCont(Float value, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.value = value;
    }

    /**
     * The captured value passes to each new instance unchanged.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        FloatSetCont continuation = new FloatSetCont(this.value, $completion);
        continuation.settings = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AppSettings arg1 = (AppSettings) p1;
        kotlin.coroutines.Continuation arg2 = (kotlin.coroutines.Continuation) p2;
        return ((FloatSetCont) this.create(arg1, arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result is a failure
        x1_2.F($result);
        AppSettings source = (AppSettings) this.settings;
        AppSettingsBuilder builder = (AppSettingsBuilder) source.toBuilder();
        // Example: 152.5f is stored as 152.5f, while null becomes -9999.0f.
        Float raw = this.value;
        // -9999 stands for "no value"
        builder.setSavedAltitude(raw != null ? raw.floatValue() : -9999.0f);
        return builder.build();
    }
}
