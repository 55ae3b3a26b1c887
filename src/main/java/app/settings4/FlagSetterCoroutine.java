/*
 * One-shot coroutine body over two shared MutableState flags. invoke builds a fresh instance bound
 * to the given continuation and runs it at once, and the body sets target to true when source
 * reads false. It never suspends, so a single run returns Unit after at most one state write.
 */
package app.settings4;

import androidx.compose.runtime.MutableState;
import com.google.android.gms.internal.measurement.x1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FlagSetterCoroutine extends SuspendLambda implements Function2 {
    public final MutableState source;
    public final MutableState target;

    public FlagSetterCoroutine(MutableState source, MutableState target, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance carrying the same two state objects, while the scope
        // value is not kept.
        return new FlagSetterCoroutine(source, target, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FlagSetterCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x1_2.F(result);
        // Raise the target flag only while the source flag is still false.
        if (!((Boolean) source.getValue()).booleanValue()) {
            target.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
