/*
 * Requests ACCESS_FINE_LOCATION when the check result from D1.e_2.a is anything but 0. The
 * activity and the launcher are read from a LocationPermissionState, and a one-element permission
 * request goes out only if a launcher exists. invoke creates a fresh copy with the given
 * continuation and runs its body straight away.
 */
package app.callbacks;

import android.app.Activity;

import app.components.LocationPermissionState;
import com.google.android.gms.internal.measurement.x1_2;

public final class LocationPermissionCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LocationPermissionState adsState;

    public LocationPermissionCheck(LocationPermissionState adsState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.adsState = adsState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new LocationPermissionCheck(this.adsState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocationPermissionCheck locationPermissionCheck = (LocationPermissionCheck) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Bb.D_2.a;
        locationPermissionCheck.invokeSuspend(unit);
        // Returns Bb.D_2.a whatever invokeSuspend returned.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(obj);
        LocationPermissionState adsState = this.adsState;
        int permissionResult = D1.e_2.a((Activity) adsState.activity, "android.permission.ACCESS_FINE_LOCATION");
        androidx.activity.result.ActivityResultLauncher<String[]> permissionLauncher = (androidx.activity.result.ActivityResultLauncher<String[]>) adsState.permissionLauncher;
        // The two branches together mean that a result of 0 launches nothing, while -1 or any
        // other value launches. For example, 1 passes both tests, and -1 takes the else branch. A
        // null launcher means no request in any case.
        if (permissionResult != -1) {
            if (permissionResult != 0 && permissionLauncher != null) {
                permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
            }
        } else if (permissionLauncher != null) {
            permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        }
        return Bb.D_2.a;
    }
}
