/*
 * Builds a table indexed by Lifecycle.Event ordinal in which ON_RESUME maps to 1, ON_CREATE to 2
 * and every other event to 0, giving each event a small int code.
 */
package app.di;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      int[] eventMapping = new int[Lifecycle.Event.values().length];
      // If the constant is absent at run time, NoSuchFieldError is caught and that slot stays 0.
      try {
         eventMapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         eventMapping[Lifecycle.Event.ON_CREATE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMapping;
   }
}
