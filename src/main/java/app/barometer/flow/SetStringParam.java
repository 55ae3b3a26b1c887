/*
 * Suspend lambda that returns a copy of the given AppSettings with the access token set to the
 * captured String. invoke builds a fresh instance through create, carrying the same string and
 * taking the settings as scope, then runs invokeSuspend once; the update never suspends.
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

public final class SetStringParam extends SuspendLambda implements Function2<Object, Object, Object> {

    public SetStringParam(String value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    public Object scope;
    public final String value;

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SetStringParam result = new SetStringParam(value, completion);
        result.scope = scope;
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetStringParam) create((AppSettings) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        x1_2.F(obj);
        AppSettingsBuilder builder = ((AppSettings) ((Object) scope)).toBuilder();
        // The string is passed on as given, with no check at this point for null or empty input.
        builder.setAccessToken(value);
        return builder.build();
    }
}
