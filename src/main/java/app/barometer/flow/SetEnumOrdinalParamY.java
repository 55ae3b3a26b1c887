/*
 * Suspend lambda that returns a copy of the given AppSettings with the measurement unit set from a
 * captured MeasurementUnit. invoke builds a fresh instance through create with the settings as
 * scope, then runs invokeSuspend once and returns the rebuilt settings without suspending.
 */
package app.barometer.flow;

import app.settings3.AppSettings;
import app.settings3.AppSettingsBuilder;
import app.units.MeasurementUnit;
import com.google.android.gms.internal.measurement.x1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetEnumOrdinalParamY extends SuspendLambda implements Function2<Object, Object, Object> {

   public SetEnumOrdinalParamY(MeasurementUnit value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   public Object scope;
   public final MeasurementUnit value;

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      SetEnumOrdinalParamY result = new SetEnumOrdinalParamY(value, completion);
      result.scope = scope;
      return result;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SetEnumOrdinalParamY) create((AppSettings) scope,
        (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
      x1_2.F(obj);
      AppSettingsBuilder builder = ((AppSettings) ((Object) scope)).toBuilder();
      // Only the ordinal is stored, so saved numbers depend on the declaration order in
      // MeasurementUnit: the first constant is saved as 0, and reordering the constants changes
      // what stored values mean. A null value throws NullPointerException here.
      builder.setMeasurementUnit(value.ordinal());
      return builder.build();
   }
}
