/*
 * Starts horizontal drag detection on the pointer scope it receives and wires up only the per-drag
 * callback. Each invocation builds a fresh PointSelectionAction, but every one of them shares the
 * same handler, list and four state objects. Whatever one action writes into those states is
 * therefore seen by the next.
 */
package app.chart;

import Bb.D_2;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;

import androidx.compose.ui.input.pointer.PointerInputScope;

import app.ui.PointSelectionAction;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.FloatState;

import java.util.ArrayList;

/**
 * Pointer input handler that passes the captured handler, list and states to a new
 * PointSelectionAction, the drag callback, each time it is invoked for a scope.
 */
public final class GestureInputHandler implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 handler;
    public final ArrayList items;
    public final MutableState pressState;
    public final FloatState scrollStateA;
    public final FloatState scrollStateB;
    public final MutableState tapState;

    /**
     * scrollStateA and scrollStateB come before tapState and pressState, the same order
     * PointSelectionAction receives them in.
     */
    public GestureInputHandler(kotlin.jvm.functions.Function1 handler, ArrayList items, FloatState scrollStateA, FloatState scrollStateB, MutableState tapState, MutableState pressState) {
        this.handler = handler;
        this.items = items;
        this.scrollStateA = scrollStateA;
        this.scrollStateB = scrollStateB;
        this.tapState = tapState;
        this.pressState = pressState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Drag start, end and cancel are no-ops that return D_2.a, and every horizontal drag event
        // goes to PointSelectionAction.
        Object result = DragGestureDetectorKt.detectHorizontalDragGestures((PointerInputScope) scope, start -> D_2.a, () -> D_2.a, () -> D_2.a, (kotlin.jvm.functions.Function2) new PointSelectionAction(this.handler, this.items, this.scrollStateA, this.scrollStateB, this.tapState, this.pressState), (kotlin.coroutines.Continuation) continuation);
        // If detection suspends, the suspension marker is returned so the coroutine can be resumed
        // later; otherwise D_2.a is returned.
        return result == Gb.a_2.COROUTINE_SUSPENDED ? result : D_2.a;
    }
}
