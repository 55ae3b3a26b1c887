/*
 * A suspend lambda that saves a captured PressureTrendTime into AppSettings as an int ordinal.
 * invoke gets a fresh instance bound to the given settings through create and runs invokeSuspend
 * once with Unit. Nothing suspends, so the built settings come straight back.
 */
package app.barometer.flow;

import app.model.PressureTrendTime;
import app.settings3.AppSettings;
import app.settings3.AppSettingsBuilder;
import com.google.android.gms.internal.measurement.x1_2;

public final class OrdinalSetCont extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Must be non-null, since ordinal() is called on it directly.
     */
    public final PressureTrendTime trendTime;
    public Object settings;

    public OrdinalSetCont(PressureTrendTime value, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.trendTime = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        OrdinalSetCont continuation = new OrdinalSetCont(trendTime, $completion);
        continuation.settings = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AppSettings arg1 = (AppSettings) p1;
        kotlin.coroutines.Continuation arg2 = (kotlin.coroutines.Continuation) p2;
        return ((OrdinalSetCont) this.create(arg1, arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result is a failure
        x1_2.F($result);
        AppSettings source = (AppSettings) this.settings;
        AppSettingsBuilder builder = (AppSettingsBuilder) source.toBuilder();
        // Example: the third declared constant is stored as 2, so adding or moving constants in
        // PressureTrendTime shifts the meaning of stored values.
        builder.setPressureTrendTime(this.trendTime.ordinal());
        return builder.build();
    }
}
