package app.di;

import app.model.ParamType;

public final class ComposeLambda2 implements Pb.e_2 {
   public final ParamType state;
   public final boolean enabled;

   public final Pb.a_2 onClick;

   /**
    * changed is not stored; the call always passes 3457 as its flags.
    */
   public ComposeLambda2(ParamType state, boolean enabled, Pb.a_2 onClick, int changed) {
      this.state = state;
      this.enabled = enabled;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      j0.o_2 composerImpl = (j0.o_2)composer;
      ((Integer)changedFlags).getClass();
      AltimeterScreenKt.SourceDescription(state, enabled, onClick, composerImpl, j0.b_2.E(3457));
      return Bb.D_2.a;
   }
}
