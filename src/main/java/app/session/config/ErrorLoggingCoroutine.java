/*
 * Logs a remote config fetch failure at error level under the SessionConfigFetcher tag. create
 * stores its first argument as the message on a new instance. invoke casts that argument to
 * String, runs the body at once and returns Unit.
 */
package app.session.config;

import Bb.D_2;

import android.util.Log;

import com.google.android.gms.internal.measurement.x1_2;

public final class ErrorLoggingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object message;

    /**
     * The int is passed to SuspendLambda as the lambda's arity; create always uses 2.
     */
    public ErrorLoggingCoroutine(int i, kotlin.coroutines.Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        ErrorLoggingCoroutine errorLoggingCoroutine = new ErrorLoggingCoroutine(2, continuation2);
        errorLoggingCoroutine.message = obj;
        return errorLoggingCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ErrorLoggingCoroutine errorLoggingCoroutine = (ErrorLoggingCoroutine) create((String) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = D_2.a;
        errorLoggingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(obj);
        // A null message is concatenated as the text null rather than throwing.
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.message));
        return D_2.a;
    }
}
