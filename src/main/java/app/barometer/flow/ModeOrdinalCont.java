/*
 * A suspend lambda that saves a captured PressureUnit into AppSettings as its enum ordinal. invoke
 * gets a settings-bound instance from create and runs invokeSuspend once with Unit, which returns
 * the built settings without suspending.
 */
package app.barometer.flow;

import app.settings3.AppSettings;
import app.settings3.AppSettingsBuilder;
import app.units.PressureUnit;
import com.google.android.gms.internal.measurement.x1_2;

public final class ModeOrdinalCont extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Must be non-null: invokeSuspend calls ordinal() on it without a check, so null throws
     * NullPointerException.
     */
    public final PressureUnit unit;
    public Object settings;

    public ModeOrdinalCont(PressureUnit value, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.unit = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        ModeOrdinalCont continuation = new ModeOrdinalCont(unit, $completion);
        continuation.settings = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AppSettings arg1 = (AppSettings) p1;
        kotlin.coroutines.Continuation arg2 = (kotlin.coroutines.Continuation) p2;
        return ((ModeOrdinalCont) this.create(arg1, arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result is a failure
        x1_2.F($result);
        AppSettings source = (AppSettings) this.settings;
        AppSettingsBuilder builder = (AppSettingsBuilder) source.toBuilder();
        // The stored int is the constant's position in PressureUnit's declaration, so the first
        // constant saves 0; reordering the enum changes what saved values mean.
        builder.setPressureUnit(this.unit.ordinal());
        return builder.build();
    }
}
