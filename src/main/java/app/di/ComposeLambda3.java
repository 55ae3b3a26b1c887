/*
 * Packs the arguments of one of eight composable calls and replays that call when invoked with a
 * Composer and a change word. The stage field selects the branch in invoke: some constructors fix
 * it and others take it from the caller. The Object fields data, content and state hold arguments
 * whose real types depend on the stage. changedBits holds either caller flags or, for some stages,
 * a plain int argument. Each caller must pair a stage with values of the types its branch casts
 * to.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.log.Logger;
import app.settings4.SettingsComposablesKt;
import app.support.util.AppHelpers;
import app.toolbar.ToolbarStyle;
import app.ui.compose.IntroComposables;
import androidx.compose.material3.TimePickerColors;
import app.barometer.ui.X5_2;
import androidx.compose.material3.TimePickerState;
import app.barometer.ui.n1_2;
import app.barometer.ui.v0_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 implements Function2 {
   /**
    * Branch selector for invoke. Any value other than 0 to 6 falls to the default branch; the
    * String constructor reaches that branch with 7.
    */
   public final int stage;
   public final Object content;
   /**
    * For stages 0, 1, 6 and the default branch, these are caller flags with bit 1 set before use.
    * Stages 2, 3, 4 and 5 instead hand the value to their target as an ordinary int argument and
    * use a fixed flag word.
    */
   public final int changedBits;
   public final Object data;
   public final Object state;

   /**
    * Fixes stage 4, whose branch passes changedBits to X5_2.j as its fourth argument, after the
    * three stored objects.
    */
   public ComposeLambda3(TimePickerState data, Modifier content, TimePickerColors state, int changedBits, int flags) {
      this.stage = 4;
      this.data = data;
      this.content = content;
      this.state = state;
      this.changedBits = changedBits;
   }

   public ComposeLambda3(int changedBits, List data, Function1 content, Modifier.Companion state, int flags) {
      this.stage = 5;
      this.changedBits = changedBits;
      this.data = data;
      this.content = content;
      this.state = state;
   }

   /**
    * The caller supplies the stage, so data, content and state must have the types that stage's
    * branch casts them to; otherwise invoke throws ClassCastException.
    */
   public ComposeLambda3(Object data, int changedBits, Object content, Object state, int flags, int stage) {
      this.stage = stage;
      this.data = data;
      this.changedBits = changedBits;
      this.content = content;
      this.state = state;
   }

   /**
    * Also caller-chosen. content must be a Function0 here, which matches the branches for stages
    * 0, 1 and 6, where content is cast to Function0.
    */
   public ComposeLambda3(Object data, Function0 content, Modifier state, int changedBits, int stage) {
      this.stage = stage;
      this.data = data;
      this.content = content;
      this.state = state;
      this.changedBits = changedBits;
   }

   /**
    * Fixes stage 7, handled by the default branch. invoke passes data, state and content back in
    * the same order they arrive here.
    */
   public ComposeLambda3(String data, Modifier.Companion state, String content, int changedBits) {
      this.stage = 7;
      this.data = data;
      this.state = state;
      this.content = content;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.stage) {
         case 0: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Sets the lowest bit on the stored flags before updateChangedFlags; for example,
            // changedBits 6 becomes 7.
            int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            WeatherCards.WeatherCard(
               (ToolbarStyle)this.data, (Function0)this.content, (Modifier.Companion)this.state, $composer, $changed
            );
            return Unit.INSTANCE;
         }
         case 1: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            IntroComposables.showIntroFooter(
               (Integer)this.data, (Function0)this.content, (Modifier)this.state, $composer, $changed
            );
            return Unit.INSTANCE;
         }
         case 2: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // changedBits is an argument here, so the flag word is the constant 1 rather than
            // derived from it.
            int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
            IntroComposables.showIntroIndicator(
               (androidx.compose.foundation.pager.PagerState)this.data,
               this.changedBits,
               (androidx.compose.foundation.lazy.LazyListState)this.content,
               (Modifier)this.state,
               $composer,
               $changed
            );
            return Unit.INSTANCE;
         }
         case 3: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Uses the fixed word 7, while changedBits goes to the call as its second argument
            // between the Modifier and the Function1.
            int $changed = RecomposeScopeImplKt.updateChangedFlags(7);
            n1_2.f(
               (Modifier)this.data,
               this.changedBits,
               (Function1)this.content,
               (v0_2)this.state,
               $composer,
               $changed
            );
            return Unit.INSTANCE;
         }
         case 4: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
            X5_2.j(
               (TimePickerState)this.data, (Modifier)this.content, (TimePickerColors)this.state, this.changedBits, $composer, $changed
            );
            return Unit.INSTANCE;
         }
         case 5: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
            // changedBits leads the argument list here, matching the stage 5 constructor, where it
            // is also the first parameter.
            AppHelpers.SelectableList(
               this.changedBits, (List)this.data, (Function1)this.content, (Modifier.Companion)this.state, $composer, $changed
            );
            return Unit.INSTANCE;
         }
         case 6: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            // data is a Function1 and content a Function0 here, the reverse of how content is
            // typed in most other branches.
            Logger.showLogPanel((Function1)this.data, (Function0)this.content, (Modifier.Companion)this.state, $composer, $changed);
            return Unit.INSTANCE;
         }
         // Catches stage 7 and any stage outside 0 to 6, casting data and content to String. A
         // non-String value there fails with ClassCastException.
         default: {
            Composer $composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            SettingsComposablesKt.showTitleWithSubtitle(
               (String)this.data, (Modifier.Companion)this.state, (String)this.content, $composer, $changed
            );
            return Unit.INSTANCE;
         }
      }
   }
}
