/*
 * Opens one of three settings screens, chosen by kind, and clears a shared Boolean state. Kind 0
 * opens the location source settings. Kinds 1, 3, 5 and 7 and every kind outside 0 to 8 open the
 * exact-alarm request screen. Kinds 2, 4, 6 and 8 open this app's details page. Every screen
 * except location settings opens only when the context is an Activity; otherwise only the state is
 * cleared.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.compose.runtime.MutableState;

public final class LocationSettingsAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;
    /**
     * Set to false by every kind; kind 0 clears it after starting the activity, and all other
     * kinds clear it before.
     */
    public final MutableState enabledState;

    public LocationSettingsAction(Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.enabledState = mutableState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Bb.D_2.a;
        switch (this.kind) {
            case 0:
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // Calls startActivity on the context directly, without the Activity check the
                // other kinds make. If this call throws, the state keeps its old value because the
                // setValue below is never reached.
                this.context.startActivity(intent);
                this.enabledState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                // Clearing first means the state becomes false even when the context is not an
                // Activity and no screen opens.
                this.enabledState.setValue(Boolean.FALSE);
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                Context context = this.context;
                // The instanceof test yields null for any context that is not an Activity, and the
                // screen is then skipped with no error.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    activity.startActivity(intent2);
                }
                return unit;
            case 2:
                Context context2 = this.context;
                this.enabledState.setValue(Boolean.FALSE);
                // Any exception while building or starting the intent is swallowed, so the action
                // returns normally with the state already false.
                try {
                    Intent intent3 = new Intent();
                    intent3.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    String packageName = context2.getPackageName();
                    // For a package name a.b, the data URI is package:a.b, which points the app
                    // details screen at this app's own entry.
                    intent3.setData(Uri.fromParts("package", packageName, null));
                    Activity activity2 = context2 instanceof Activity ? (Activity) context2 : null;
                    if (activity2 != null) {
                        activity2.startActivity(intent3);
                    }
                } catch (Exception e) {
                }
                return unit;
            // Kinds 3, 5 and 7 repeat kind 1 step for step, and kinds 4, 6 and 8 repeat kind 2, so
            // each pair behaves identically.
            case 3:
                this.enabledState.setValue(Boolean.FALSE);
                Intent intent4 = new Intent();
                intent4.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                Context context3 = this.context;
                Activity activity3 = context3 instanceof Activity ? (Activity) context3 : null;
                if (activity3 != null) {
                    activity3.startActivity(intent4);
                }
                return unit;
            case 4:
                Context context4 = this.context;
                this.enabledState.setValue(Boolean.FALSE);
                try {
                    Intent intent5 = new Intent();
                    intent5.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    String packageName2 = context4.getPackageName();
                    intent5.setData(Uri.fromParts("package", packageName2, null));
                    Activity activity4 = context4 instanceof Activity ? (Activity) context4 : null;
                    if (activity4 != null) {
                        activity4.startActivity(intent5);
                    }
                } catch (Exception e2) {
                }
                return unit;
            case 5:
                this.enabledState.setValue(Boolean.FALSE);
                Intent intent6 = new Intent();
                intent6.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                Context context5 = this.context;
                Activity activity5 = context5 instanceof Activity ? (Activity) context5 : null;
                if (activity5 != null) {
                    activity5.startActivity(intent6);
                }
                return unit;
            case 6:
                Context context6 = this.context;
                this.enabledState.setValue(Boolean.FALSE);
                try {
                    Intent intent7 = new Intent();
                    intent7.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    String packageName3 = context6.getPackageName();
                    intent7.setData(Uri.fromParts("package", packageName3, null));
                    Activity activity6 = context6 instanceof Activity ? (Activity) context6 : null;
                    if (activity6 != null) {
                        activity6.startActivity(intent7);
                    }
                } catch (Exception e3) {
                }
                return unit;
            case 7:
                this.enabledState.setValue(Boolean.FALSE);
                Intent intent8 = new Intent();
                intent8.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                Context context7 = this.context;
                Activity activity7 = context7 instanceof Activity ? (Activity) context7 : null;
                if (activity7 != null) {
                    activity7.startActivity(intent8);
                }
                return unit;
            case 8:
                Context context8 = this.context;
                this.enabledState.setValue(Boolean.FALSE);
                try {
                    Intent intent9 = new Intent();
                    intent9.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    String packageName4 = context8.getPackageName();
                    intent9.setData(Uri.fromParts("package", packageName4, null));
                    Activity activity8 = context8 instanceof Activity ? (Activity) context8 : null;
                    if (activity8 != null) {
                        activity8.startActivity(intent9);
                    }
                } catch (Exception e4) {
                }
                return unit;
            // Every kind not listed above, including negative values and 9 or more, takes the
            // exact-alarm path of kind 1.
            default:
                this.enabledState.setValue(Boolean.FALSE);
                Intent intent10 = new Intent();
                intent10.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                Context context9 = this.context;
                Activity activity9 = context9 instanceof Activity ? (Activity) context9 : null;
                if (activity9 != null) {
                    activity9.startActivity(intent10);
                }
                return unit;
        }
    }
}
