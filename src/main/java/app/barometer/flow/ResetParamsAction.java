/*
 * Suspend lambda that maps the current AppSettings to a copy in which the map-info hint is marked
 * as not to be shown. invoke casts its two arguments, makes a fresh instance through create with
 * the settings stored as scope, and runs invokeSuspend once on it. The rebuilt settings are
 * returned directly, so the update completes without suspending and leaves the input object as it
 * was.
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

public final class ResetParamsAction extends SuspendLambda implements Function2<Object, Object, Object> {

   public ResetParamsAction(int arity, Continuation completion) {
      super(arity, completion);
   }

   public Object scope;

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // The arity is always 2 here, whatever arity the instance calling create was built with.
      ResetParamsAction result = new ResetParamsAction(2, completion);
      result.scope = scope;
      return result;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ResetParamsAction) create((AppSettings) scope,
        (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
      x1_2.F(obj);
      // scope must be the AppSettings set by create; the builder starts as a copy, so only the
      // marked flag differs in the result.
      AppSettingsBuilder builder = ((AppSettings) ((Object) scope)).toBuilder();
      builder.markDontShowMapInfo();
      return builder.build();
   }
}
