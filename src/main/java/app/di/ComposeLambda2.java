/*
 * Function of a Composer and an Integer that calls AltimeterScreenKt.SourceDescription with the
 * captured state, enabled and onClick.
 */
package app.di;

import app.model.ParamType;
import androidx.compose.runtime.Composer;

public final class ComposeLambda2 implements kotlin.jvm.functions.Function2 {
   public final ParamType state;
   public final boolean enabled;

   public final kotlin.jvm.functions.Function0 onClick;

   public ComposeLambda2(ParamType state, boolean enabled, kotlin.jvm.functions.Function0 onClick, int changed) {
      this.state = state;
      this.enabled = enabled;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      Composer composerImpl = (Composer)composer;
      ((Integer)changedFlags).getClass();
      // The value given to j0.b_2.E is always the constant 3457, whatever changedFlags holds.
      AltimeterScreenKt.SourceDescription(state, enabled, onClick, composerImpl, j0.b_2.E(3457));
      return Bb.D_2.a;
   }
}
