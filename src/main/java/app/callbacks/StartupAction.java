/*
 * Maps a kind number to one view-model task. Kinds 0, 3, 4 and 5 hand ResetPendingState,
 * PermissionWidgetCheck, ResetUpdateState and ClearLocationState coroutines to ac.B_2.y, with a
 * scope from W_2.h. Kinds 1 and 2 pass a SecondFlagEmitter or FirstFlagEmitter for the
 * DialogMessenger alerter, through a scope from ac.B_2.c. Every other kind hands over an
 * EnableUpdateFlagCoroutine.
 */
package app.callbacks;

import app.altimeter.ui.DialogMessenger;
import app.altimeter.ui.FirstFlagEmitter;
import app.altimeter.ui.SecondFlagEmitter;

public final class StartupAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final StatusViewModel host;

    public StartupAction(StatusViewModel statusViewModel, int i) {
        this.kind = i;
        this.host = statusViewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Bb.D_2.a;
        StatusViewModel statusViewModel = this.host;
        switch (this.kind) {
            case 0:
                ac.B_2.y(androidx.lifecycle.W_2.h(statusViewModel), null, null, new ResetPendingStateCoroutine(statusViewModel, null), 3);
                return unit;
            case 1:
                DialogMessenger dialogMessenger = (DialogMessenger) statusViewModel.alerter;
                // getClass() makes a null alerter throw NullPointerException here, before any
                // emitter is created; the same holds for kind 2.
                dialogMessenger.getClass();
                ac.B_2.y(ac.B_2.c(fc.m_2.a), null, null, new SecondFlagEmitter(dialogMessenger, false, null), 3);
                return unit;
            case 2:
                DialogMessenger dialogMessenger2 = (DialogMessenger) statusViewModel.alerter;
                dialogMessenger2.getClass();
                ac.B_2.y(ac.B_2.c(fc.m_2.a), null, null, new FirstFlagEmitter(dialogMessenger2, false, null), 3);
                return unit;
            case 3:
                ac.B_2.y(androidx.lifecycle.W_2.h(statusViewModel), null, null, new PermissionWidgetCheckCoroutine(statusViewModel, null), 3);
                return unit;
            case 4:
                ac.B_2.y(androidx.lifecycle.W_2.h(statusViewModel), null, null, new ResetUpdateStateCoroutine(statusViewModel, null), 3);
                return unit;
            case 5:
                ac.B_2.y(androidx.lifecycle.W_2.h(statusViewModel), null, null, new ClearLocationStateCoroutine(statusViewModel, null), 3);
                return unit;
            // Reached by kind 6 and by any unlisted value, negative ones included.
            default:
                ac.B_2.y(androidx.lifecycle.W_2.h(statusViewModel), null, null, new EnableUpdateFlagCoroutine(statusViewModel, null), 3);
                return unit;
        }
    }
}
