package app.callbacks;

import app.barometer.ui.M3_2;
import app.barometer.ui.a2_2;
import app.barometer.ui.b2_2;

/**
 * The constructor used fixes kind: (scope, state) gives 0 and (state, scope) gives 1. Swapping the
 * argument order changes the behaviour.
 */
public final class ScopedAction implements Pb.a_2 {
    public final int kind;
    public final ac.z_2 scope;
    public final a2_2 state;

    public ScopedAction(ac.z_2 scope, a2_2 state) {
        this.kind = 0;
        this.scope = scope;
        this.state = state;
    }

    public ScopedAction(a2_2 state, ac.z_2 scope) {
        this.kind = 1;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ac.B_2.y(this.scope, null, null, new OpenStateCoroutine(this.state, null), 3);
                return Bb.D_2.a;
            default:
                a2_2 state = this.state;
                // Kind 1 launches only when the predicate accepts b2_2.Closed. It returns TRUE
                // either way.
                if (((Boolean) state.b.d.invoke(b2_2.Closed)).booleanValue()) {
                    ac.B_2.y(this.scope, null, null, new M3_2(state, null), 3);
                }
                return Boolean.TRUE;
        }
    }
}
