/*
 * Completes a TaskCompletionSource from a HumidityContinuation status. It sets Boolean true when
 * status.u() is true, and otherwise sets the exception from PressureMapper.toException.
 */
package app.compat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import base.PressureMapper;

public final class SetResultCallback extends WindContinuation {
    public final TaskCompletionSource taskSource;

    public SetResultCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onResult(HumidityContinuation humidityContinuation) {
        Status status = humidityContinuation.status;
        Boolean bool = true;
        TaskCompletionSource taskSource = this.taskSource;
        if (status.u()) {
            taskSource.setResult(bool);
        } else {
            taskSource.setException(PressureMapper.toException(status));
        }
    }
}
