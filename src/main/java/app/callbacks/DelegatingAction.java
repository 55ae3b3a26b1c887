/*
 * Wraps a one-argument callback and a destination into a no-argument action that calls the
 * callback with that destination and returns Bb.D_2.a.
 */
package app.callbacks;

import app.navigation.TopLevelDestination;

public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final TopLevelDestination item;

    public DelegatingAction(kotlin.jvm.functions.Function1 callback, TopLevelDestination item, int i) {
        this.kind = i;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so the kind value has no effect on the call.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item);
                return Bb.D_2.a;
            default:
                this.callback.invoke(this.item);
                return Bb.D_2.a;
        }
    }
}
