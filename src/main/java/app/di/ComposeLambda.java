/*
 * Function of a Composer and an Integer that calls AltimeterScreenKt.SourceRow with the values
 * captured at construction.
 */
package app.di;

import activity.ActivityOwner;
import app.units.PressureUnit;
import androidx.compose.runtime.Composer;

public final class ComposeLambda implements kotlin.jvm.functions.Function2 {

   public final ActivityOwner owner;
   public final PressureUnit state;
   public final hb.l content;

   public final kotlin.jvm.functions.Function2 onAction;
   public final v0.q_2 theme;

   public final int flags;

   public final int changed;

   public ComposeLambda(ActivityOwner owner, PressureUnit state, hb.l content, kotlin.jvm.functions.Function2 onAction, v0.q_2 theme, int flags, int changed) {
      this.owner = owner;
      this.state = state;
      this.content = content;
      this.onAction = onAction;
      this.theme = theme;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      Composer composerImpl = (Composer)composer;
      ((Integer)changedFlags).getClass();
      // flags gets bit 0 set before j0.b_2.E, e.g. 4 becomes 5, while changed is passed on
      // unmodified as its own argument; the check above throws if changedFlags is null or not an
      // Integer.
      AltimeterScreenKt.SourceRow(owner, state, content, onAction, theme, composerImpl, j0.b_2.E(this.flags | 1), changed);
      return Bb.D_2.a;
   }
}
