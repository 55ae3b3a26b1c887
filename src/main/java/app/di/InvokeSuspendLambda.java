package app.di;

import com.google.android.gms.internal.measurement.x1_2;

/**
 * Suspend block whose body only passes the result to x1_2.F and returns Unit.
 */
public final class InvokeSuspendLambda extends Hb.j_2 implements Pb.e_2 {

   public InvokeSuspendLambda(int arity, Fb.e_2 completion) {
      super(arity, completion);
   }

   @Override
   public final Fb.e_2 create(Object value, Fb.e_2 completion) {
      // Ignores value and always builds a new block with arity 2.
      return new InvokeSuspendLambda(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call runs a fresh instance and always returns Unit.
      InvokeSuspendLambda lambda = (InvokeSuspendLambda)this.create((ac.z_2)scope, (Fb.e_2)completion);
      Bb.D_2 unit = Bb.D_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Gb.a_2 suspended = Gb.a_2.COROUTINE_SUSPENDED;
      x1_2.F(result);
      return Bb.D_2.a;
   }
}
