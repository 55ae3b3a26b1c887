/*
 * Two-argument suspend lambda that, for a Long argument, prints a STORAGE_REPO trace line to
 * standard output and returns repository.cacheSource.observeAll of that argument. create copies
 * the repository into a fresh instance holding the argument, and invoke runs that instance's
 * invokeSuspend, which never suspends.
 */
package app.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.google.android.gms.internal.measurement.x1_2;

public final class PreviousWeeksFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BarometerRepository repository;
    public Object value;

    public PreviousWeeksFunction(BarometerRepository barometerRepository,  Continuation continuation) {
        super(2, continuation);
        this.repository = barometerRepository;
    }

    @Override
    public final Continuation create( Object value,  Continuation continuation) {
        PreviousWeeksFunction previousWeeksFunction = new PreviousWeeksFunction(this.repository, continuation);
        previousWeeksFunction.value = value;
        return previousWeeksFunction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-Long first argument throws ClassCastException; null is accepted and printed as
        // null.
        return ((PreviousWeeksFunction) create((Long) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x1_2.F(result);
        Long input = (Long) this.value;
        // Printed before the lookup, so the line appears even if observeAll throws.
        System.out.println((Object) ("============ STORAGE_REPO previousWeeksWithDataFlow " + input));
        return this.repository.cacheSource.observeAll(input);
    }
}
