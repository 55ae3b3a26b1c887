/*
 * Binder stub for IStatusCallback that completes a TaskCompletionSource from one incoming Status.
 * Success gives the stored Boolean; any other status gives an exception from
 * PressureMapper.toException.
 */
package app.compat;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import base.PressureMapper;
import binder.BinderStub;
import parcelio.ParcelReader;

public final class StatusCallbackStub extends BinderStub {
    public final Boolean result;
    public final TaskCompletionSource taskSource;

    public StatusCallbackStub(Boolean bool, TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.common.api.internal.IStatusCallback", 1);
        this.taskSource = taskCompletionSource;
        this.result = bool;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel out) {
        // Only code 1 is handled: the Status is read and the parcel end is checked before the task
        // is completed. Any other code returns false.
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
        ParcelReader.checkEnd(parcel);
        TaskCompletionSource taskCompletionSource = this.taskSource;
        if (status.u()) {
            taskCompletionSource.setResult(this.result);
            return true;
        }
        taskCompletionSource.setException(PressureMapper.toException(status));
        return true;
    }
}
