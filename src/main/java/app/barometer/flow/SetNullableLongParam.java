/*
 * Suspend lambda that returns a copy of the given AppSettings with the current user id set from a
 * captured, possibly null Long. invoke builds a fresh instance through create with the settings as
 * scope, then runs invokeSuspend once and returns the rebuilt settings without suspending.
 */
package app.barometer.flow;

import app.settings3.AppSettings;
import app.settings3.AppSettingsBuilder;
import com.google.android.gms.internal.measurement.x1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetNullableLongParam extends SuspendLambda implements Function2<Object, Object, Object> {

   public SetNullableLongParam(Long value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   public Object scope;
   public final Long value;

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      SetNullableLongParam result = new SetNullableLongParam(value, completion);
      result.scope = scope;
      return result;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SetNullableLongParam) create((AppSettings) scope,
        (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
      x1_2.F(obj);
      AppSettingsBuilder builder = ((AppSettings) ((Object) scope)).toBuilder();
      // Null is stored as -1L, and the null check runs before the unboxing cast, so that cast
      // never sees null: null gives -1L, while 42L is stored as 42L.
      builder.setCurrentUserId(value != null ? ((long) value) : -1L);
      return builder.build();
   }
}
