/*
 * Lookup table that maps each Lifecycle.Event ordinal to a switch case number, with ON_RESUME as 1
 * and every other event as 0.
 */
package app.settings4;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleResumeMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] arr = new int[Lifecycle.Event.values().length];
        // The catch lets initialization finish if ON_RESUME is absent at run time, which leaves
        // every entry 0.
        try {
            arr[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = arr;
    }
}
