/*
 * Suspend lambda that returns a copy of the given AppSettings with the manual barometer altitude
 * calibration set from a captured, possibly null Float. invoke builds a fresh instance through
 * create with the settings as scope, then runs invokeSuspend once and returns the rebuilt settings
 * without suspending.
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

public final class SetNullableFloatParamX extends SuspendLambda implements Function2<Object, Object, Object> {

   public SetNullableFloatParamX(Float value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   public Object scope;
   public final Float value;

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      SetNullableFloatParamX result = new SetNullableFloatParamX(value, completion);
      result.scope = scope;
      return result;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SetNullableFloatParamX) create((AppSettings) scope,
        (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
      x1_2.F(obj);
      AppSettingsBuilder builder = ((AppSettings) ((Object) scope)).toBuilder();
      // Null is stored as -1F rather than 0F, so a real calibration of -1F can't be told apart
      // from a cleared one: null gives -1F, while 250F is stored as 250F.
      builder.setManualBarometerAltitudeCalibration(value != null ? value : -1F);
      return builder.build();
   }
}
