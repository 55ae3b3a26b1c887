package app.chart;

import Bb.D_2;

import K.A_2;
import K.E_2;
import K.Q0_2;

import O0.u;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.LocationAction;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.FloatState;

import java.util.ArrayList;

/**
 * Pointer input handler that passes the captured handler, list and states to a new LocationAction
 * each time it is invoked for a scope.
 */
public final class GestureInputHandler implements PointerInputEventHandler {
    public final kotlin.jvm.functions.Function1 handler;
    public final ArrayList items;
    public final MutableState pressState;
    public final FloatState scrollStateA;
    public final FloatState scrollStateB;
    public final MutableState tapState;

    public GestureInputHandler(kotlin.jvm.functions.Function1 handler, ArrayList items, FloatState scrollStateA, FloatState scrollStateB, MutableState tapState, MutableState pressState) {
        this.handler = handler;
        this.items = items;
        this.scrollStateA = scrollStateA;
        this.scrollStateB = scrollStateB;
        this.tapState = tapState;
        this.pressState = pressState;
    }

    @Override
    public final Object invoke(u scope, kotlin.coroutines.Continuation continuation) {
        Object result = Q0_2.b(scope, new E_2(K.e_2.h, new LocationAction(this.handler, this.items, this.scrollStateA, this.scrollStateB, this.tapState, this.pressState), A_2.h, A_2.i, null), continuation);
        // The suspended marker has to pass through unchanged so the caller can resume later. Any
        // other result is replaced by the unit value.
        return result == Gb.a_2.COROUTINE_SUSPENDED ? result : D_2.a;
    }
}
