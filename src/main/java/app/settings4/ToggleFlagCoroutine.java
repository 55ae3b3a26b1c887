/*
 * Coroutine body that, when started with a scope and continuation, makes a new instance bound to
 * that continuation and runs it immediately. The run sets target to true if source reads false. It
 * has no suspension point, so the call returns Unit after at most one write to the shared
 * MutableState.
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

public final class ToggleFlagCoroutine extends SuspendLambda implements Function2 {
    public final MutableState source;
    public final MutableState target;

    public ToggleFlagCoroutine(MutableState source, MutableState target, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The source and target references are shared with the new instance, so writes land in the
        // same state objects, while the scope argument is dropped.
        return new ToggleFlagCoroutine(source, target, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ToggleFlagCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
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
