/*
 * Suspend lambda that returns a copy of the given AppSettings with the altimeter type set from a
 * captured ParamType. invoke builds a fresh instance through create with the settings as scope,
 * then runs invokeSuspend once and returns the rebuilt settings without suspending.
 */
package app.barometer.flow;

import app.model.ParamType;
import app.settings3.AppSettings;
import app.settings3.AppSettingsBuilder;
import com.google.android.gms.internal.measurement.x1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetEnumOrdinalParam extends SuspendLambda implements Function2<Object, Object, Object> {

   public SetEnumOrdinalParam(ParamType value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   public Object scope;
   public final ParamType value;

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      SetEnumOrdinalParam result = new SetEnumOrdinalParam(value, completion);
      result.scope = scope;
      return result;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SetEnumOrdinalParam) create((AppSettings) scope,
        (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
      x1_2.F(obj);
      AppSettingsBuilder builder = ((AppSettings) ((Object) scope)).toBuilder();
      // Only the ordinal is stored, so saved numbers depend on the declaration order in ParamType:
      // the third constant is saved as 2, and reordering the constants changes what stored values
      // mean. A null value throws NullPointerException here.
      builder.setAltimeterType(value.ordinal());
      return builder.build();
   }
}
