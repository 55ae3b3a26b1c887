/*
 * Suspend lambda that returns a copy of the given AppSettings with the widget-update-scheduled
 * flag set to the captured boolean. invoke builds a fresh instance through create, carrying the
 * same boolean and taking the settings as scope, then runs invokeSuspend once; the update never
 * suspends.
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

public final class SetBooleanParamU extends SuspendLambda implements Function2<Object, Object, Object> {

   public SetBooleanParamU(boolean value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   public Object scope;
   public final boolean value;

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // A new instance per call keeps the mutable scope field from being shared between runs,
      // while the captured boolean is reused unchanged.
      SetBooleanParamU result = new SetBooleanParamU(value, completion);
      result.scope = scope;
      return result;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // A scope that is not AppSettings fails here with ClassCastException before any update is
      // made.
      return ((SetBooleanParamU) create((AppSettings) scope,
        (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
      x1_2.F(obj);
      AppSettingsBuilder builder = ((AppSettings) ((Object) scope)).toBuilder();
      builder.setWidgetUpdateScheduled(value);
      return builder.build();
   }
}
