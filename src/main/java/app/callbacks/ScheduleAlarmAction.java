/*
 * Runs one of two follow-ups chosen by kind. Kind 0 hands a ResetPendingStateCoroutine to ac.B_2.y
 * and opens the exact-alarm request screen. Any other kind hands a SecondFlagEmitter for the
 * DialogMessenger alerter to ac.B_2.y and calls AnalyticsHelper.open with the tag Widget.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.altimeter.ui.DialogMessenger;
import app.altimeter.ui.SecondFlagEmitter;
import app.analytics.AnalyticsHelper;

import androidx.fragment.app.FragmentActivity;

public final class ScheduleAlarmAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;
    public final StatusViewModel host;

    public ScheduleAlarmAction(StatusViewModel statusViewModel, Context context, int i) {
        this.kind = i;
        this.host = statusViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Bb.D_2.a;
        Context context = this.context;
        StatusViewModel statusViewModel = this.host;
        switch (this.kind) {
            case 0:
                ac.B_2.y(androidx.lifecycle.W_2.h(statusViewModel), null, null, new ResetPendingStateCoroutine(statusViewModel, null), 3);
                Intent intent = new Intent();
                intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                // The screen opens only for an Activity context; otherwise only the coroutine is
                // handed over.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return unit;
            default:
                DialogMessenger dialogMessenger = (DialogMessenger) statusViewModel.alerter;
                dialogMessenger.getClass();
                ac.B_2.y(ac.B_2.c(fc.m_2.a), null, null, new SecondFlagEmitter(dialogMessenger, false, null), 3);
                // A context that is not a FragmentActivity skips the AnalyticsHelper step
                // entirely, so the null check below is never reached.
                Activity activity2 = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (activity2 != null) {
                    AnalyticsHelper analyticsHelper = AnalyticsHelper.instance;
                    // With a FragmentActivity context, a null AnalyticsHelper.instance throws
                    // IllegalArgumentException after the emitter coroutine has already been handed
                    // over.
                    if (analyticsHelper != null) {
                        analyticsHelper.open((FragmentActivity) context, "Widget");
                    } else {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                }
                return unit;
        }
    }
}
