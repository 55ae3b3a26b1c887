package app.callbacks;

import androidx.lifecycle.Lifecycle;

/**
 * Builds a table, once when the class loads, from lifecycle event ordinals to small case numbers:
 * ON_CREATE maps to 1, ON_START to 2, ON_RESUME to 3, and every other event stays 0.
 */
public abstract class LifecycleEventMapping {
    // Case indices for switches over lifecycle events.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        // Each entry is set in its own try, so a missing enum constant only leaves that slot at 0
        // instead of failing class initialization.
        try {
            is[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
