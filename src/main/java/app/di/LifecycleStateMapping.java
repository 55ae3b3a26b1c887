/*
 * Builds a table at class load, indexed by Lifecycle.Event ordinal, in which only ON_RESUME maps
 * to 1 and every other event stays 0. The same static block then allocates a second array sized to
 * PressureUnit and writes 1 to 7 into slots 0 to 6. Each write sits in its own try block.
 */
package app.di;

import androidx.lifecycle.Lifecycle;
import app.units.PressureUnit;

public abstract class LifecycleStateMapping {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      // Sized by the number of events so every ordinal is a valid index; events that are not
      // listed read as 0.
      int[] eventMapping = new int[Lifecycle.Event.values().length];
      try {
         eventMapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMapping;
      // Ordinal table for PressureUnit; it is filled but never stored.
      int[] unitMapping = new int[PressureUnit.values().length];
      // Slots are written by fixed index rather than by ordinal, so PressureUnit needs at least
      // seven constants. With fewer, the write throws ArrayIndexOutOfBoundsException, which these
      // handlers do not catch, and class initialization fails.
      try {
         unitMapping[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         PressureUnit unit = PressureUnit.HPA;
         unitMapping[1] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         PressureUnit unit = PressureUnit.HPA;
         unitMapping[2] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         PressureUnit unit = PressureUnit.HPA;
         unitMapping[3] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         PressureUnit unit = PressureUnit.HPA;
         unitMapping[4] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         PressureUnit unit = PressureUnit.HPA;
         unitMapping[5] = 6;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         PressureUnit unit = PressureUnit.HPA;
         unitMapping[6] = 7;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
