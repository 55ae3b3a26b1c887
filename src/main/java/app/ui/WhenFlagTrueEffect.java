package app.ui;

import com.google.android.gms.internal.measurement.x1_2;
import j0.W_2;

/**
 * Calls onTrue once per run, and only if flag reads true at that moment.
 */
public final class WhenFlagTrueEffect extends Hb.j_2 implements Pb.e_2 {
    public final Pb.a_2 onTrue;

    public final W_2 flag;
    public WhenFlagTrueEffect(W_2 flag, Pb.a_2 onTrue, Fb.e_2 continuation) {
        super(2, continuation);
        this.flag = flag;
        this.onTrue = onTrue;
    }

    @Override
    public final Fb.e_2 create(
            Object value,
            Fb.e_2 continuation
    ) {
        // The incoming value is discarded. The copy keeps the same flag and callback.
        return new WhenFlagTrueEffect(this.flag, this.onTrue, continuation);
    }

    @Override
    public final Object invoke(
            Object scope,
            Object continuation
    ) {
        var effect = (WhenFlagTrueEffect)create(
                (ac.z_2) scope, (Fb.e_2) continuation
        );
        Bb.D_2 unit   = Bb.D_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Gb.a_2 suspended = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(result);
        // The flag is read once per run. A null value throws NullPointerException on unboxing.
        boolean value = (Boolean) this.flag.getValue();
        if (value) {
            this.onTrue.invoke();
        }
        return Bb.D_2.a;
    }
}
