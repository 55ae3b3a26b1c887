/*
 * Completes a TaskCompletionSource from a HumidityContinuation status and forwards the finish
 * signal to a LocationCallbackStub. onResult sets a null result when status.u() is true, and
 * otherwise sets the exception from PressureMapper.toException. onFinished calls the stub's
 * onFlushComplete.
 */
package app.compat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import base.PressureMapper;

public final class RemoveUpdatesCallback extends WindContinuation {
    public final LocationCallbackStub callback;
    public final TaskCompletionSource taskSource;

    public RemoveUpdatesCallback(TaskCompletionSource taskCompletionSource, LocationCallbackStub locationCallbackStub) {
        this.taskSource = taskCompletionSource;
        this.callback = locationCallbackStub;
    }

    @Override
    public final void onFinished() {
        this.callback.onFlushComplete();
    }

    @Override
    public final void onResult(HumidityContinuation humidityContinuation) {
        Status status = humidityContinuation.status;
        TaskCompletionSource taskSource = this.taskSource;
        // A TaskCompletionSource accepts one outcome, so a second onResult on the same source
        // throws IllegalStateException.
        if (status.u()) {
            taskSource.setResult(null);
        } else {
            taskSource.setException(PressureMapper.toException(status));
        }
    }
}
