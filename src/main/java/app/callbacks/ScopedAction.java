/*
 * Drawer actions whose kind is fixed by the order of the constructor arguments. (scope, state)
 * gives kind 0, which hands an OpenStateCoroutine for the drawer to ac.B_2.y. (state, scope) gives
 * kind 1, which first asks the drawer whether closing is allowed.
 */
package app.callbacks;

import app.barometer.ui.M3_2;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;

public final class ScopedAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final DrawerState state;

    public ScopedAction(kotlinx.coroutines.CoroutineScope scope, DrawerState state) {
        this.kind = 0;
        this.scope = scope;
        this.state = state;
    }

    public ScopedAction(DrawerState state, kotlinx.coroutines.CoroutineScope scope) {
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
                DrawerState state = this.state;
                // M3_2 is handed over only when the drawer's confirm callback accepts Closed. Kind
                // 1 returns TRUE in both cases, while kind 0 returns Bb.D_2.a.
                if (((Boolean) state.getAnchoredDraggableState$material3_release().getConfirmValueChange$material3_release().invoke(DrawerValue.Closed)).booleanValue()) {
                    ac.B_2.y(this.scope, null, null, new M3_2(state, null), 3);
                }
                return Boolean.TRUE;
        }
    }
}
