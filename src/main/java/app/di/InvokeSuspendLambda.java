/*
 * Coroutine lambda that completes without suspending: invoke builds a fresh copy through create,
 * runs its invokeSuspend once with Bb.D_2.a, and returns that value.
 */
package app.di;

import com.google.android.gms.internal.measurement.x1_2;

public final class InvokeSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {

   public InvokeSuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // value is not kept; each copy has arity 2.
      return new InvokeSuspendLambda(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      InvokeSuspendLambda lambda = (InvokeSuspendLambda)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = Bb.D_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = Gb.a_2.COROUTINE_SUSPENDED;
      // The incoming result goes to x1_2.F before the fixed return of Bb.D_2.a.
      x1_2.F(result);
      return Bb.D_2.a;
   }
}
