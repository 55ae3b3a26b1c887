/*
 * Switch table indexed by Lifecycle.Event ordinal, where ON_RESUME maps to case 1 and all other
 * events stay 0.
 */
package app.settings4;

import androidx.lifecycle.Lifecycle;

public abstract class ResumeEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] arr = new int[Lifecycle.Event.values().length];
        // Catching NoSuchFieldError keeps class initialization from failing when ON_RESUME is
        // missing at run time.
        try {
            arr[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = arr;
    }
}
