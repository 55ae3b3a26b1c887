/*
 * Calls one of three composables with the captured offsetX, offsetY and value, chosen by kind,
 * when given a Composer and an Integer.
 */
package app.di;

import M6.ForecastScreensKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ParameterizedLambda implements kotlin.jvm.functions.Function2 {

   public final float offsetX;
   public final float offsetY;

   public final Object value;
   public final int kind;

   public ParameterizedLambda(float offsetX, float offsetY, Object value, int changed, int kind) {
      this.kind = kind;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      Composer composerImpl = (Composer)composer;
      ((Integer)changedFlags).getClass();
      // Kinds 0 and 1 need value to be a v0.n_2 and pass 55 to j0.b_2.E; any other kind needs a
      // ComposableLambda, else the cast throws, and passes 439.
      switch(kind) {
      case 0:
         AltimeterScreenKt.ShadowBox(offsetX, offsetY, (v0.n_2)value, composerImpl, j0.b_2.E(55));
         break;
      case 1:
         ForecastScreensKt.showDivider(offsetX, offsetY, (v0.n_2)value, composerImpl, j0.b_2.E(55));
         break;
      default:
         f0.j_2.c(offsetX, offsetY, (ComposableLambda)value, composerImpl, j0.b_2.E(439));
      }

      return Bb.D_2.a;
   }
}
