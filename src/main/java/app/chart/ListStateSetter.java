/*
 * Suspend lambda that writes a captured list into a captured MutableState when it runs. invoke
 * builds a new instance for the given scope and continuation through create, then runs
 * invokeSuspend at once. invokeSuspend has no suspension point, so the whole body finishes in that
 * single call.
 */
package app.chart;

import Bb.D_2;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.x1_2;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

public final class ListStateSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final ArrayList items;
    public final MutableState state;

    public ListStateSetter(ArrayList items, MutableState state, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, continuation);
        this.items = items;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The new instance carries the same list and state, so it writes exactly what the original
        // would.
        return new ListStateSetter(this.items, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ListStateSetter) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = Gb.a_2.COROUTINE_SUSPENDED;
        // x1_2.F is applied to the incoming result before the state write, so if it throws, the
        // state keeps its old value.
        x1_2.F(result);
        this.state.setValue(this.items);
        return D_2.a;
    }
}
