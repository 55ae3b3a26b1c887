package app.barometer.flow;

import app.settings3.AppSettings;
import app.settings3.AppSettingsBuilder;
import app.units.PressureUnit;
import com.google.android.gms.internal.measurement.x1_2;

/**
 * Settings transform that writes the captured pressure unit and returns the rebuilt settings.
 */
public final class ModeOrdinalCont extends Hb.SuspendLambda implements Pb.Function2 {

    public final PressureUnit unit;
    public Object settings;

    public ModeOrdinalCont(PressureUnit value, Fb.Continuation $completion) {
        super(2, $completion);
        this.unit = value;
    }

    @Override
    public final Fb.Continuation create(Object value, Fb.Continuation $completion) {
        // The unit is copied into each new instance, so every run writes the same unit.
        ModeOrdinalCont continuation = new ModeOrdinalCont(unit, $completion);
        continuation.settings = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AppSettings arg1 = (AppSettings) p1;
        Fb.Continuation arg2 = (Fb.Continuation) p2;
        return ((ModeOrdinalCont) this.create(arg1, arg2)).invokeSuspend(Bb.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Gb.CoroutineSingletons suspended = Gb.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result is a failure
        x1_2.F($result);
        AppSettings source = (AppSettings) this.settings;
        AppSettingsBuilder builder = (AppSettingsBuilder) source.toBuilder();
        // Stored as an ordinal, so reordering PressureUnit constants changes what saved values
        // mean. A null unit throws NullPointerException here.
        builder.setPressureUnitValue(this.unit.ordinal());
        return builder.build();
    }
}
