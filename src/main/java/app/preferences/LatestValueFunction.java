/*
 * Two-argument suspend lambda mapping a Long to repository.cacheSource.observeAll of that Long.
 * invoke builds a fresh instance through create, which copies the repository and stores the
 * argument in value. It then runs invokeSuspend once, which returns observeAll's result directly
 * without suspending.
 */
package app.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.google.android.gms.internal.measurement.x1_2;

public final class LatestValueFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BarometerRepository repository;
    public Object value;

    public LatestValueFunction(BarometerRepository repository,  Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create( Object value,  Continuation continuation) {
        LatestValueFunction latestValueFunction = new LatestValueFunction(this.repository, continuation);
        latestValueFunction.value = value;
        return latestValueFunction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A fresh instance per call keeps value from being shared between calls; a non-Long
        // argument throws ClassCastException here.
        return ((LatestValueFunction) create((Long) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x1_2.F(result);
        return this.repository.cacheSource.observeAll((Long) this.value);
    }
}
