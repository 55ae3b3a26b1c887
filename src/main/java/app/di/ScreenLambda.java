/*
 * Replays one of three composable calls when invoked with a Composer. Stage 0 draws the altimeter
 * screen with a WeatherViewModel, stage 1 the settings screen with a TrackerViewModel, and any
 * other stage a text button. The six-argument constructor takes the stage and a ViewModel from its
 * caller. The five-argument one fixes stage 2 and stores a String label in target. Each branch
 * casts target and state, so callers must pair the stage with matching values.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;
import app.forecast.ui.ForecastScreensKt;
import app.forecast.ui.TrackerViewModel;
import app.support.util.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
   public final int stage;
   public final boolean enabled;
   public final Function0 content;
   /**
    * A Modifier.Companion for stages 0 and 1, and a String label for stage 2.
    */
   public final Object target;
   /**
    * A ViewModel for stages 0 and 1, and a Modifier for stage 2.
    */
   public final Object state;

   /**
    * The ViewModel is stored as given. Stage 0 casts it to WeatherViewModel and stage 1 to
    * TrackerViewModel, so a mismatch fails with ClassCastException at invoke.
    */
   public ScreenLambda(boolean enabled, Function0 content, Modifier.Companion target, ViewModel state, int flags, int stage) {
      this.stage = stage;
      this.enabled = enabled;
      this.content = content;
      this.target = target;
      this.state = state;
   }

   public ScreenLambda(int flags, Function0 content, String target, Modifier state, boolean enabled) {
      this.stage = 2;
      this.target = target;
      this.enabled = enabled;
      this.content = content;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.stage) {
         case 0: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Fixed flag word 1, whatever value the caller passed to invoke.
            int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
            AltimeterComposables.AltimeterScreen(
               this.enabled,
               this.content,
               (Modifier.Companion)this.target,
               (WeatherViewModel)this.state,
               $composer,
               $changed
            );
            return Unit.INSTANCE;
         }
         case 1: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
            ForecastScreensKt.showSettingsScreen(
               this.enabled, this.content, (Modifier.Companion)this.target, (TrackerViewModel)this.state, $composer, $changed
            );
            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // The text button branch uses the constant 3073 instead of 1, and passes the label
            // first, before enabled and content.
            int $changed = RecomposeScopeImplKt.updateChangedFlags(3073);
            AppHelpers.TextButton(
               (String)this.target, this.enabled, this.content, (Modifier)this.state, $composer, $changed
            );
            return Unit.INSTANCE;
         }
      }
   }
}
