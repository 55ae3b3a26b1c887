/*
 * Maps Lifecycle.Event ordinals to switch cases: ON_RESUME gets 1 and every other event 0; a
 * constant missing at run time is ignored.
 */
package app.ui.compose;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];
    static {
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
