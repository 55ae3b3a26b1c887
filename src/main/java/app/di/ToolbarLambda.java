/*
 * Holds twelve arguments plus two flag words for AltimeterComposables.AltimeterBody and replays
 * that one call when invoked with a Composer. Both changedBits and defaultBits come from the
 * constructor. invoke sets the lowest bit of changedBits and forwards defaultBits unchanged as the
 * $default word.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.altimeter.ui.UnitFormatter;
import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarStyle;
import app.units.MeasurementUnit;
import app.units.PressureUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
   public final boolean enabled;
   public final ToolbarConfig config;
   public final ToolbarStyle style;
   public final PressureUnit colors;
   public final MeasurementUnit shape;
   public final UnitFormatter title;
   public final boolean showLabel;
   public final Function0 leading;
   public final Function2 content;
   public final Function1 trailing;
   public final Function0 action;
   public final Modifier.Companion settings;
   /**
    * The caller's change flags. invoke sets the lowest bit before updateChangedFlags, so 8 becomes
    * 9.
    */
   public final int changedBits;
   /**
    * Passed through untouched as the $default argument, so every bit the caller sets reaches
    * AltimeterBody as given.
    */
   public final int defaultBits;

   public ToolbarLambda(boolean enabled, ToolbarConfig config, ToolbarStyle style, PressureUnit colors, MeasurementUnit shape, UnitFormatter title, boolean showLabel, Function0 leading, Function2 content, Function1 trailing, Function0 action, Modifier.Companion settings, int changedBits, int defaultBits) {
      this.enabled = enabled;
      this.config = config;
      this.style = style;
      this.colors = colors;
      this.shape = shape;
      this.title = title;
      this.showLabel = showLabel;
      this.leading = leading;
      this.content = content;
      this.trailing = trailing;
      this.action = action;
      this.settings = settings;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      // Copied to a local only to be passed alongside $changed; no bits are added or cleared.
      int $default = this.defaultBits;
      AltimeterComposables.AltimeterBody(
         this.enabled,
         this.config,
         this.style,
         this.colors,
         this.shape,
         this.title,
         this.showLabel,
         this.leading,
         this.content,
         this.trailing,
         this.action,
         this.settings,
         $composer,
         $changed,
         $default
      );
      return Unit.INSTANCE;
   }
}
