package app.chart;

import Bb.D_2;

import ac.z_2;

import com.google.android.gms.internal.measurement.x1_2;

import j0.W_2;

import java.util.ArrayList;

/**
 * Coroutine body that stores the captured list in the state holder. create builds a fresh instance
 * with the same two captures for each continuation.
 */
public final class ListStateSetter extends Hb.j_2 implements Pb.e_2 {
    public final ArrayList items;
    public final W_2 state;

    public ListStateSetter(ArrayList items, W_2 state, Fb.e_2 continuation) {
        super(2, continuation);
        this.items = items;
        this.state = state;
    }

    @Override
    public final Fb.e_2 create(Object value, Fb.e_2 continuation) {
        return new ListStateSetter(this.items, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ListStateSetter) create((z_2) scope, (Fb.e_2) continuation)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Gb.a_2 suspended = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(result);
        this.state.setValue(this.items);
        // The body never returns the suspended marker, so a run completes in one call.
        return D_2.a;
    }
}
