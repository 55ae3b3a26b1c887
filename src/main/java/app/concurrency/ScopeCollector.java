/*
 * Coroutine body for a two-argument suspend lambda that carries a CollectorHost. Calling invoke
 * builds a fresh instance through create and runs invokeSuspend on it, with the receiving
 * CoroutineScope handed over in L$0.
 */
package app.concurrency;

import com.google.android.gms.internal.measurement.x1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeCollector extends SuspendLambda implements Function2 {
    public final CollectorHost $it;
    public Object L$0;

    public ScopeCollector(CollectorHost host, Continuation continuation) {
        super(2, continuation);
        this.$it = host;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ScopeCollector scopeCollector = new ScopeCollector(this.$it, continuation);
        // invokeSuspend reads the scope back from L$0, so create must store it here before the
        // body runs.
        scopeCollector.L$0 = obj;
        return scopeCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ScopeCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result object goes to x1_2.F before the body reads its own state.
        x1_2.F(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        throw null;
    }
}
