package app.chart;

import Bb.D_2;

import K.A_2;
import K.E_2;
import K.Q0_2;

import O0.u;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.LocationAction;

import j0.W_2;
import j0.a0_2;

import java.util.ArrayList;

/**
 * Pointer input handler that passes the captured handler, list and states to a new LocationAction
 * each time it is invoked for a scope.
 */
public final class GestureInputHandler implements PointerInputEventHandler {
    public final Pb.c_2 handler;
    public final ArrayList items;
    public final W_2 pressState;
    public final a0_2 scrollStateA;
    public final a0_2 scrollStateB;
    public final W_2 tapState;

    public GestureInputHandler(Pb.c_2 handler, ArrayList items, a0_2 scrollStateA, a0_2 scrollStateB, W_2 tapState, W_2 pressState) {
        this.handler = handler;
        this.items = items;
        this.scrollStateA = scrollStateA;
        this.scrollStateB = scrollStateB;
        this.tapState = tapState;
        this.pressState = pressState;
    }

    @Override
    public final Object invoke(u scope, Fb.e_2 continuation) {
        Object result = Q0_2.b(scope, new E_2(K.e_2.h, new LocationAction(this.handler, this.items, this.scrollStateA, this.scrollStateB, this.tapState, this.pressState), A_2.h, A_2.i, null), continuation);
        // The suspended marker has to pass through unchanged so the caller can resume later. Any
        // other result is replaced by the unit value.
        return result == Gb.a_2.COROUTINE_SUSPENDED ? result : D_2.a;
    }
}
