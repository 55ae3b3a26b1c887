/*
 * ResultReceiver that turns an install result code into a Boolean and resumes the waiting callback
 * with it, running on the handler passed to the constructor.
 */
package com.quanoria.android.barometer.wearconnectivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import kotlin.Result;

import async.Resumable;
import async.SafeResumable;

public final class WearConnectivityImpl$installAppOnDevice$3$1 extends ResultReceiver {
    public final Resumable $callback;

    public WearConnectivityImpl$installAppOnDevice$3$1(SafeResumable callback, Handler handler) {
        super(handler);
        this.$callback = callback;
    }

    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        Resumable callback = this.$callback;
        int resultMarker = Result.E;
        // Result code 0 maps to true and any other code maps to false; the result bundle is never
        // read.
        Boolean valueOf = Boolean.valueOf(resultCode == 0);
        callback.resumeWith(valueOf);
    }
}
