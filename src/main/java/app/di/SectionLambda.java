/*
 * Packs nine arguments for one of four composable calls into generic fields and replays the call
 * when invoked with a Composer. Each constructor fixes the stage at 0 to 3 and assigns its
 * parameters to fields whose names do not describe them. For example, items holds a ToolbarConfig,
 * a List, a HistoryDataType or a Long depending on stage. invoke casts every field back to the
 * type its constructor stored; this works only because each constructor and branch are written as
 * a pair.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.altimeter.ui.UnitFormatter;
import app.chart2.HistoryDataType;
import app.deleterange.HistoryComposables;
import app.deleterange.HistoryViewModel;
import app.navigation.ScreenOpener;
import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarStyle;
import app.units.MeasurementUnit;
import app.units.PressureUnit;
import app.units.TemperatureUnit;
import app.barometer.ui.C0_2;
import app.barometer.ui.r1_2;
import app.barometer.ui.v0_2;
import app.barometer.ui.x0_2;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
   /**
    * Only 0 to 3, set by the constructors. Any value other than 0, 1 and 2 reaches the default
    * branch, which serves stage 3.
    */
   public final int stage;
   public final Object content;
   /**
    * The only field typed as kotlin.Function. It holds a Function2 for stages 0, 1 and 3 and a
    * ScreenOpener for stage 2, so ScreenOpener must itself be a Function for that constructor to
    * compile.
    */
   public final Function content1;
   public final Object action;
   public final Object colors;
   public final Object title;
   public final Object items;
   public final Object checked;
   public final Object leading;
   /**
    * Last argument of every call: a Modifier for stage 0, a Modifier.Companion for 1, a
    * HistoryViewModel for 2 and an A0.u for 3.
    */
   public final Object state;

   /**
    * Stage 3. The two Long values go into items and checked, and the default branch passes them
    * back as Long in the first two positions.
    */
   public SectionLambda(Long items, Long checked, Function2 content1, g0.x_2 colors, kotlin.ranges.IntRange leading, C0_2 title, x0_2 content, v0_2 action, A0.u state, int flags) {
      this.stage = 3;
      this.items = items;
      this.checked = checked;
      this.content1 = content1;
      this.colors = colors;
      this.leading = leading;
      this.title = title;
      this.content = content;
      this.action = action;
      this.state = state;
   }

   /**
    * Stage 2. action holds the Modifier.Companion and state the HistoryViewModel;
    * renderHistoryState receives these as its last two arguments.
    */
   public SectionLambda(UnitFormatter title, HistoryDataType items, PressureUnit colors, MeasurementUnit leading, TemperatureUnit checked, ScreenOpener content1, Function1 content, Modifier.Companion action, HistoryViewModel state, int flags) {
      this.stage = 2;
      this.title = title;
      this.items = items;
      this.colors = colors;
      this.leading = leading;
      this.checked = checked;
      this.content1 = content1;
      this.content = content;
      this.action = action;
      this.state = state;
   }

   /**
    * Stage 1. checked holds a Boolean, and the two Function0 values go to action and leading in
    * that order, which the branch keeps.
    */
   public SectionLambda(List items, Boolean checked, Function1 content, Function2 content1, Function0 action, Function0 leading, PressureUnit colors, UnitFormatter title, Modifier.Companion state, int flags) {
      this.stage = 1;
      this.items = items;
      this.checked = checked;
      this.content = content;
      this.content1 = content1;
      this.action = action;
      this.leading = leading;
      this.colors = colors;
      this.title = title;
      this.state = state;
   }

   /**
    * Stage 0. The parameter order matches the argument order of AltimeterContent exactly.
    */
   public SectionLambda(ToolbarConfig items, ToolbarStyle checked, PressureUnit colors, MeasurementUnit leading, UnitFormatter title, Function2 content1, Function1 content, Function0 action, Modifier state, int flags) {
      this.stage = 0;
      this.items = items;
      this.checked = checked;
      this.colors = colors;
      this.leading = leading;
      this.title = title;
      this.content1 = content1;
      this.content = content;
      this.action = action;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.stage) {
         case 0: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Only stage 0 uses 12582913 as its base flag word; like the other branches, it
            // ignores the value handed to invoke.
            int $changed = RecomposeScopeImplKt.updateChangedFlags(12582913);
            AltimeterComposables.AltimeterContent(
               (ToolbarConfig)this.items,
               (ToolbarStyle)this.checked,
               (PressureUnit)this.colors,
               (MeasurementUnit)this.leading,
               (UnitFormatter)this.title,
               (Function2)this.content1,
               (Function1)this.content,
               (Function0)this.action,
               (Modifier)this.state,
               $composer,
               $changed
            );
            return Unit.INSTANCE;
         }
         case 1: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
            com.facebook.appevents.g_2.d(
               (List)this.items,
               (Boolean)this.checked,
               (Function1)this.content,
               (Function2)this.content1,
               (Function0)this.action,
               (Function0)this.leading,
               (PressureUnit)this.colors,
               (UnitFormatter)this.title,
               (Modifier.Companion)this.state,
               $composer,
               $changed
            );
            return Unit.INSTANCE;
         }
         case 2: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
            // Arguments are reordered from the fields: title first, then items, colors, leading
            // and checked, followed by content1, content, action and state.
            HistoryComposables.renderHistoryState(
               (UnitFormatter)this.title,
               (HistoryDataType)this.items,
               (PressureUnit)this.colors,
               (MeasurementUnit)this.leading,
               (TemperatureUnit)this.checked,
               (ScreenOpener)this.content1,
               (Function1)this.content,
               (Modifier.Companion)this.action,
               (HistoryViewModel)this.state,
               $composer,
               $changed
            );
            return Unit.INSTANCE;
         }
         // Serves stage 3. The casts to Long, IntRange and the short-named types match only what
         // the first constructor stored.
         default: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
            r1_2.a(
               (Long)this.items,
               (Long)this.checked,
               (Function2)this.content1,
               (g0.x_2)this.colors,
               (kotlin.ranges.IntRange)this.leading,
               (C0_2)this.title,
               (x0_2)this.content,
               (v0_2)this.action,
               (A0.u)this.state,
               $composer,
               $changed
            );
            return Unit.INSTANCE;
         }
      }
   }
}
