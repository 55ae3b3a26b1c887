/*
 * Holds the nine arguments for AltimeterComposables.AltimeterCard and replays that single call
 * when invoked with a Composer, with no branching. invoke unboxes the incoming change word but
 * builds the flag word from a constant.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.altimeter.ui.UnitFormatter;
import app.toolbar.ToolbarConfig;
import app.units.MeasurementUnit;
import app.units.PressureUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
   public final ToolbarConfig config;
   public final PressureUnit colors;
   public final MeasurementUnit style;
   public final UnitFormatter title;
   public final boolean enabled;
   public final Function0 action;
   public final Function2 content;
   public final Function1 trailing;
   public final Modifier state;

   /**
    * Fields keep the constructor's order, and invoke passes them in that order, so this parameter
    * order is the order AltimeterCard receives.
    */
   public HeaderLambda(ToolbarConfig config, PressureUnit colors, MeasurementUnit style, UnitFormatter title, boolean enabled, Function0 action, Function2 content, Function1 trailing, Modifier state, int flags) {
      this.config = config;
      this.colors = colors;
      this.style = style;
      this.title = title;
      this.enabled = enabled;
      this.action = action;
      this.content = content;
      this.trailing = trailing;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flag word depends neither on the caller's value nor on stored state, so every
      // invocation passes the same flags.
      int $changed = RecomposeScopeImplKt.updateChangedFlags(196609);
      AltimeterComposables.AltimeterCard(
         this.config,
         this.colors,
         this.style,
         this.title,
         this.enabled,
         this.action,
         this.content,
         this.trailing,
         this.state,
         $composer,
         $changed
      );
      return Unit.INSTANCE;
   }
}
