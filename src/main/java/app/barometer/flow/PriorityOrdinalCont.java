package app.barometer.flow;

import app.settings3.AppSettings;
import app.settings3.AppSettingsBuilder;
import app.units.PressureUnit;
import com.google.android.gms.internal.measurement.x1_2;

/**
 * Settings transform that writes an optional pressure unit by ordinal. Unlike ModeOrdinalCont, it
 * accepts null.
 */
public final class PriorityOrdinalCont extends Hb.SuspendLambda implements Pb.Function2 {

    public Object settings;
    public final PressureUnit unit;

    public PriorityOrdinalCont(PressureUnit value, Fb.Continuation $completion) {
        super(2, $completion);
        this.unit = value;
    }

    @Override
    public final Fb.Continuation create(Object value, Fb.Continuation $completion) {
        // The unit is copied into each new instance, so every run writes the same value.
        PriorityOrdinalCont continuation = new PriorityOrdinalCont(unit, $completion);
        continuation.settings = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AppSettings arg1 = (AppSettings) p1;
        Fb.Continuation arg2 = (Fb.Continuation) p2;
        return ((PriorityOrdinalCont) this.create(arg1, arg2)).invokeSuspend(Bb.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Gb.CoroutineSingletons suspended = Gb.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result is a failure
        x1_2.F($result);
        AppSettings source = (AppSettings) this.settings;
        AppSettingsBuilder builder = (AppSettingsBuilder) source.toBuilder();
        PressureUnit raw = this.unit;
        // -1 stands for "no unit"
        builder.setOptionalPressureUnitValue(raw != null ? raw.ordinal() : -1);
        return builder.build();
    }
}
