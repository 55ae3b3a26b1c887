/*
 * Captures nine arguments for one of three composables and replays the call when invoked with a
 * Composer. Each constructor fixes the selector at 0, 1 or 2, and invoke dispatches on it.
 * Selector 0 calls showManualCalibrationDialog, 1 calls showForecastList, and any other value
 * calls scheduleSheet. The state, onAction, value and content fields are typed Object and hold
 * different types per selector, so each branch casts them back. Every branch sets the lowest bit
 * of the stored changedBits before calling.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.altimeter.ui.UnitFormatter;
import app.forecast.ui.ForecastScreensKt;
import app.model.ParamType;
import app.settings4.ScheduleComposables;
import app.units.MeasurementUnit;
import app.units.PressureUnit;
import app.units.TemperatureUnit;
import app.weather.ui.ForecastData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.notifications.TimeBasedNotificationUI;

public final class ContentLambda implements Function2 {
   /**
    * Only ever 0, 1 or 2, as fixed by the constructors; invoke treats any value other than 0 and 1
    * as the schedule branch.
    */
   public final int selector;
   public final boolean enabled;
   public final Object state;
   public final UnitFormatter modifier;
   /**
    * A PressureUnit for selectors 0 and 1, and a Function1 for selector 2.
    */
   public final Object onAction;
   /**
    * A Float for selector 0, a MeasurementUnit for 1 and a Function1 for 2.
    */
   public final Object value;
   /**
    * A Function2 for selector 0, a TemperatureUnit for 1 and a Function1 for 2.
    */
   public final Object content;
   public final Function0 colors;
   public final Modifier typography;
   public final int changedBits;

   /**
    * Selector 0. Parameters are stored and later passed to the dialog in this same order: state,
    * value, onAction, modifier, content, colors, typography.
    */
   public ContentLambda(boolean enabled, ParamType state, Float value, PressureUnit onAction, UnitFormatter modifier, Function2 content, Function0 colors, Modifier typography, int changedBits) {
      this.selector = 0;
      this.enabled = enabled;
      this.state = state;
      this.value = value;
      this.onAction = onAction;
      this.modifier = modifier;
      this.content = content;
      this.colors = colors;
      this.typography = typography;
      this.changedBits = changedBits;
   }

   /**
    * Selector 2. The three Function1 values are stored in value, onAction and content and are
    * handed on in that order.
    */
   public ContentLambda(boolean enabled, TimeBasedNotificationUI state, Function1 value, Function1 onAction, Function1 content, UnitFormatter modifier, Function0 colors, Modifier typography, int changedBits) {
      this.selector = 2;
      this.enabled = enabled;
      this.state = state;
      this.value = value;
      this.onAction = onAction;
      this.content = content;
      this.modifier = modifier;
      this.colors = colors;
      this.typography = typography;
      this.changedBits = changedBits;
   }

   /**
    * Selector 1. typography arrives as Modifier.Companion and the branch casts it back to that
    * type, so only this constructor may feed selector 1.
    */
   public ContentLambda(boolean enabled, ForecastData state, UnitFormatter modifier, PressureUnit onAction, MeasurementUnit value, TemperatureUnit content, Function0 colors, Modifier.Companion typography, int changedBits) {
      this.selector = 1;
      this.enabled = enabled;
      this.state = state;
      this.modifier = modifier;
      this.onAction = onAction;
      this.value = value;
      this.content = content;
      this.colors = colors;
      this.typography = typography;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The selector picks which composable this lambda renders.
      switch(this.selector) {
         case 0: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Bit 1 is forced on, so stored bits 4 become 5, and the result then goes through
            // updateChangedFlags.
            int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            CalibrationDialogs.showManualCalibrationDialog(
               this.enabled,
               (ParamType)this.state,
               (Float)this.value,
               (PressureUnit)this.onAction,
               this.modifier,
               (Function2)this.content,
               this.colors,
               this.typography,
               $composer,
               $changed
            );
            return Unit.INSTANCE;
         }
         case 1: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            // The argument order differs from the dialog branch: modifier comes third, before
            // onAction and value.
            ForecastScreensKt.showForecastList(
               this.enabled,
               (ForecastData)this.state,
               this.modifier,
               (PressureUnit)this.onAction,
               (MeasurementUnit)this.value,
               (TemperatureUnit)this.content,
               this.colors,
               (Modifier.Companion)this.typography,
               $composer,
               $changed
            );
            return Unit.INSTANCE;
         }
         // Only the selector 2 constructor reaches this branch, so the three Function1 casts match
         // what it stored.
         default: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            ScheduleComposables.scheduleSheet(
               this.enabled,
               (TimeBasedNotificationUI)this.state,
               (Function1)this.value,
               (Function1)this.onAction,
               (Function1)this.content,
               this.modifier,
               this.colors,
               this.typography,
               $composer,
               $changed
            );
            return Unit.INSTANCE;
         }
      }
   }
}
