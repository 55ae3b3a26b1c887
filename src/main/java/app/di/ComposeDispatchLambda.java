/*
 * Adapts five composable calls to one function of a Composer and an Integer: each constructor
 * fixes kind from 0 to 4 and stores its arguments in shared generic fields, and invoke casts them
 * back for the matching composable. A value's field differs per constructor and must match the
 * cast in that kind's branch. Every branch passes flags with bit 0 set to j0.b_2.E and returns
 * Bb.D_2.a.
 */
package app.di;

import app.map.MainScreenKt;
import info.ViewInfo;
import app.model.ParamType;
import ui.notifications.TimeBasedNotificationUI;
import app.settings4.ScheduleComposables;
import app.units.PressureUnit;

import app.barometer.ui.F4_2;
import app.barometer.ui.W4_2;
import app.barometer.ui.Z4_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeDispatchLambda implements kotlin.jvm.functions.Function2 {

   /**
    * 0 showManualCalibrationDialog, 1 UtilityRowComposable, 2 Q_2.c, 3 W4_2.c, 4 scheduleSheet;
    * only the constructors set it.
    */
   public final int kind;

   public final Object source;

   /**
    * Typed as kotlin.Function because it holds a Function0 in kinds 0, 1, 2 and 4 but a
    * ComposableLambda in kind 3.
    */
   public final kotlin.Function callback;

   public final Object first;

   public final Object second;

   public final Object third;

   public final Object extra;

   public final boolean enabled;

   /**
    * Bit 0 is ORed in before use, so 0x30 becomes 0x31.
    */
   public final int flags;

   /**
    * Kind 3: extra and callback both hold ComposableLambda values, passed to W4_2.c in that order.
    */
   public ComposeDispatchLambda(Z4_2 source, v0.n_2 first, boolean enabled, F4_2 second, M.k_2 third, ComposableLambda extra, ComposableLambda callback, int flags) {
      super();
      kind = 3;
      this.source = source;
      this.first = first;
      this.enabled = enabled;
      this.second = second;
      this.third = third;
      this.extra = extra;
      this.callback = callback;
      this.flags = flags;
   }

   /**
    * Kind 1: the three Function1 values fill first, second and third in UtilityRowComposable's
    * order, and the v0.n_2 goes to extra.
    */
   public ComposeDispatchLambda(boolean enabled, ViewInfo source, kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second, kotlin.jvm.functions.Function1 third, kotlin.jvm.functions.Function0 callback, v0.n_2 extra, int flags) {
      super();
      kind = 1;
      this.enabled = enabled;
      this.source = source;
      this.first = first;
      this.second = second;
      this.third = third;
      this.callback = callback;
      this.extra = extra;
      this.flags = flags;
   }

   /**
    * Kind 2: the two E0.h_2 values fill first and second; M_2 is kept in extra.
    */
   public ComposeDispatchLambda(e1.a_2 source, kotlin.jvm.functions.Function0 callback, E0.h_2 first, E0.h_2 second, v0.q_2 third, boolean enabled, app.barometer.ui.M_2 extra, int flags) {
      super();
      kind = 2;
      this.source = source;
      this.callback = callback;
      this.first = first;
      this.second = second;
      this.third = third;
      this.enabled = enabled;
      this.extra = extra;
      this.flags = flags;
   }

   /**
    * Kind 0: extra keeps the Function2 and third the hb.l; invoke supplies v0.n_2.a itself after
    * callback.
    */
   public ComposeDispatchLambda(boolean enabled, ParamType source, Float first, PressureUnit second, hb.l third, kotlin.jvm.functions.Function2 extra, kotlin.jvm.functions.Function0 callback, int flags) {
      super();
      this.kind = 0;
      this.enabled = enabled;
      this.source = source;
      this.first = first;
      this.second = second;
      this.third = third;
      this.extra = extra;
      this.callback = callback;
      this.flags = flags;
   }

   /**
    * Kind 4: the third Function1 goes to extra, and third holds the hb.l; like kind 0, v0.n_2.a is
    * supplied by invoke.
    */
   public ComposeDispatchLambda(boolean enabled, TimeBasedNotificationUI source, kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second, kotlin.jvm.functions.Function1 extra, hb.l third, kotlin.jvm.functions.Function0 callback, int flags) {
      super();
      kind = 4;
      this.enabled = enabled;
      this.source = source;
      this.first = first;
      this.second = second;
      this.extra = extra;
      this.third = third;
      this.callback = callback;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (kind) {
      case 0:
         ((Integer)changedFlags).getClass();
         CalibrationDialogs.showManualCalibrationDialog(enabled, (ParamType)source, (Float)first, (PressureUnit)second, (hb.l)third, (kotlin.jvm.functions.Function2)extra, (kotlin.jvm.functions.Function0)callback, v0.n_2.a, (Composer)composer, j0.b_2.E(flags | 1));
         break;
      case 1:
         ((Integer)changedFlags).getClass();
         MainScreenKt.UtilityRowComposable(enabled, (ViewInfo)source, (kotlin.jvm.functions.Function1)first, (kotlin.jvm.functions.Function1)second, (kotlin.jvm.functions.Function1)third, (kotlin.jvm.functions.Function0)callback, (v0.n_2)extra, (Composer)composer, j0.b_2.E(flags | 1));
         break;
      case 2:
         ((Integer)changedFlags).getClass();
         app.barometer.ui.Q_2.c((e1.a_2)source, (kotlin.jvm.functions.Function0)callback, (E0.h_2)first, (E0.h_2)second, (v0.q_2)third, enabled, (app.barometer.ui.M_2)extra, (Composer)composer, j0.b_2.E(flags | 1));
         break;
      case 3:
         ((Integer)changedFlags).getClass();
         W4_2.c((Z4_2)source, (v0.n_2)first, enabled, (F4_2)second, (M.k_2)third, (ComposableLambda)extra, (ComposableLambda)callback, (Composer)composer, j0.b_2.E(flags | 1));
         break;
      // Reached only by kind 4, the last value a constructor sets.
      default:
         ((Integer)changedFlags).getClass();
         ScheduleComposables.scheduleSheet(enabled, (TimeBasedNotificationUI)source, (kotlin.jvm.functions.Function1)first, (kotlin.jvm.functions.Function1)second, (kotlin.jvm.functions.Function1)extra, (hb.l)third, (kotlin.jvm.functions.Function0)callback, v0.n_2.a, (Composer)composer, j0.b_2.E(flags | 1));
         break;
      }
      return Bb.D_2.a;
   }
}
