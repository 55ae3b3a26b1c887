/*
 * Suspend lambda capturing a list, a Function1 handler and two MutableState objects. create copies
 * all four captured values into a new instance bound to the supplied continuation, and invoke runs
 * that instance's invokeSuspend at once with D_2.a. invokeSuspend applies x1_2.F to the incoming
 * result and returns D_2.a without suspending.
 */
package app.chart;

import Bb.D_2;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.x1_2;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

public final class StateUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final ArrayList items;
    public final kotlin.jvm.functions.Function1 handler;
    public final MutableState firstState;
    public final MutableState secondState;

    public StateUpdateCoroutine(ArrayList items, kotlin.jvm.functions.Function1 handler, MutableState firstState, MutableState secondState, kotlin.coroutines.Continuation continuation) {
        // The 2 passed to super is the lambda's arity, matching the scope and continuation
        // parameters of invoke.
        super(2, continuation);
        this.items = items;
        this.handler = handler;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Every captured value is carried over, so instances made by create behave like the
        // original.
        return new StateUpdateCoroutine(this.items, this.handler, this.firstState, this.secondState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StateUpdateCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(result);
        return D_2.a;
    }
}
