package app.chart;

import Bb.D_2;

import ac.z_2;

import com.google.android.gms.internal.measurement.x1_2;

import j0.W_2;

import java.util.ArrayList;

/**
 * Coroutine body capturing a list, a handler and two state holders. create rebuilds it with the
 * same captures for each new continuation.
 */
public final class StateUpdateCoroutine extends Hb.j_2 implements Pb.e_2 {
    public final ArrayList items;
    public final Pb.c_2 handler;
    public final W_2 firstState;
    public final W_2 secondState;

    public StateUpdateCoroutine(ArrayList items, Pb.c_2 handler, W_2 firstState, W_2 secondState, Fb.e_2 continuation) {
        super(2, continuation);
        this.items = items;
        this.handler = handler;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Fb.e_2 create(Object value, Fb.e_2 continuation) {
        return new StateUpdateCoroutine(this.items, this.handler, this.firstState, this.secondState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope and continuation are cast before a fresh instance is built. Arguments of other
        // types fail with ClassCastException.
        return ((StateUpdateCoroutine) create((z_2) scope, (Fb.e_2) continuation)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Gb.a_2 suspended = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(result);
        // The unit value is returned directly and never the suspended marker, so a run completes
        // in one call.
        return D_2.a;
    }
}
