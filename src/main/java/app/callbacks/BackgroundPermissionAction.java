/*
 * Hands a follow-up coroutine to ac.B_2.y and then launches the ACCESS_BACKGROUND_LOCATION
 * permission request through the stored launcher. The kind value picks which follow-up is handed
 * over.
 */
package app.callbacks;

import app.altimeter.ui.DialogMessenger;
import app.altimeter.ui.FirstFlagEmitter;

public final class BackgroundPermissionAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final StatusViewModel host;
    public final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher;

    public BackgroundPermissionAction(StatusViewModel statusViewModel, androidx.activity.result.ActivityResultLauncher<String> permissionRequester, int i) {
        this.kind = i;
        this.host = statusViewModel;
        this.permissionLauncher = permissionRequester;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Bb.D_2.a;
        androidx.activity.result.ActivityResultLauncher<String> permissionRequester = this.permissionLauncher;
        StatusViewModel statusViewModel = this.host;
        switch (this.kind) {
            case 0:
                // Kind 0 needs the alerter to be a DialogMessenger; the cast fails otherwise, and
                // getClass() makes a null alerter throw NullPointerException before the request is
                // launched.
                DialogMessenger dialogMessenger = (DialogMessenger) statusViewModel.alerter;
                dialogMessenger.getClass();
                ac.B_2.y(ac.B_2.c(fc.m_2.a), null, null, new FirstFlagEmitter(dialogMessenger, false, null), 3);
                permissionRequester.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
                return unit;
            default:
                // Any other kind hands a PermissionWidgetCheckCoroutine to ac.B_2.y, using a scope
                // from W_2.h on the view model rather than the one kind 0 gets from ac.B_2.c.
                ac.B_2.y(androidx.lifecycle.W_2.h(statusViewModel), null, null, new PermissionWidgetCheckCoroutine(statusViewModel, null), 3);
                permissionRequester.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
                return unit;
        }
    }
}
