/*
 * One-argument callback with two shapes picked by constructor. Kind 0 handles a
 * location-permission result: it logs it and asks the TrackerViewModel's LocationRepository to
 * refresh when access is available. It may also open the app's system settings page, and then
 * writes the current fine and coarse permission results into two states. Kind 1 takes an index,
 * flips a Boolean state, and passes a Y0_2 built from the list state, index, range and picker
 * state to ac.B_2.y with the stored scope. The Object fields hold different types per kind.
 */
package app.forecast.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.location.LocationRepository;

import app.barometer.ui.Y0_2;
import app.barometer.ui.n1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class PermissionRequester implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object subject;
    /**
     * Kind 0 reads it as a flag that decides whether a denial opens the settings page; kind 1
     * flips it on each call.
     */
    public final MutableState locationState;
    public final Object payload;
    public final Object extra;

    public PermissionRequester(TrackerViewModel viewModel, Context context, MutableState locationState,
            MutableState fineState, MutableState coarseState) {
        this.kind = 0;
        this.owner = viewModel;
        this.subject = context;
        this.locationState = locationState;
        this.payload = fineState;
        this.extra = coarseState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                boolean booleanValue = (Boolean) obj;
                String s = "========= PERM REQ " + booleanValue;
                System.out.println((Object) s);
                LocationRepository repository = ((TrackerViewModel) this.owner).locationRepository;
                Context context = (Context) this.subject;
                if (booleanValue) {
                    // When granted, the refresh runs without consulting the permission checks; the
                    // state updates below still run.
                    repository.refreshLocation();
                } else {
                    // Permission denied: optionally open the app's system settings page
                    if ((Boolean) this.locationState.getValue()) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                    // A denial can still leave coarse location allowed, so a result of 0 from this
                    // check is treated as granted and triggers a refresh anyway.
                    int coarseCheck = D1.e_2.a(context, "android.permission.ACCESS_COARSE_LOCATION");
                    if (coarseCheck == 0) {
                        repository.refreshLocation();
                    }
                    String s1 = "========= PERM REQ2 " + (coarseCheck == 0);
                    System.out.println((Object) s1);
                }

                // Runs for both outcomes, so the two states end up with the current check results
                // rather than the value passed in.
                int fineResult = D1.e_2.a(context, "android.permission.ACCESS_FINE_LOCATION");
                int coarseResult = D1.e_2.a(context, "android.permission.ACCESS_COARSE_LOCATION");
                Boolean fineGranted = fineResult == 0;
                ((MutableState) this.payload).setValue(fineGranted);

                Boolean coarseGranted = coarseResult == 0;
                ((MutableState) this.extra).setValue(coarseGranted);

                return unit;
            }
            default: {
                int intValue = (Integer) obj;
                float offset = n1_2.a;
                // Toggled before the scroll action is built; a null or non-Boolean value throws
                // here.
                this.locationState.setValue(!(Boolean) this.locationState.getValue());
                androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState) this.subject;
                g0.z_2 pickerState = (g0.z_2) this.extra;
                kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) this.payload;
                // The tapped index is bundled with the list state, range and picker state before
                // being handed over with the scope.
                Y0_2 scrollAction = new Y0_2(listState, intValue, range, pickerState, null);
                ac.B_2.y((CoroutineScope) this.owner, null, null, scrollAction, 3);
                return unit;
            }
        }
    }

    /**
     * Builds the kind-1 shape: listState goes into subject, range into payload and pickerState
     * into extra, matching the casts in the default branch of invoke.
     */
    public PermissionRequester(CoroutineScope scope, MutableState locationState, androidx.compose.foundation.lazy.LazyListState listState, kotlin.ranges.IntRange range,
            g0.z_2 pickerState) {
        this.kind = 1;
        this.owner = scope;
        this.locationState = locationState;
        this.subject = listState;
        this.payload = range;
        this.extra = pickerState;
    }
}
