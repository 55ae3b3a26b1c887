/*
 * Worker that forwards a higher-lower notification request: on API 31 and up it enqueues a
 * one-time AutosaveWorker with the type in its input data, and on older versions it starts
 * AutsaveWorkService with the type as an intent extra. Success is returned after the handoff, so
 * WorkManager treats the run as finished and does not retry it.
 */
package app.dravivia.barometerandaltimeter.core.work;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.WorkRequest;

import app.dravivia.barometerandaltimeter.core.work.service.AutosaveWorker;
import app.dravivia.barometerandaltimeter.core.work.service.AutsaveWorkService;

import notification.NotificationType;

public final class HigherLowerWorker extends Worker {
    private final Context appContext;

    public HigherLowerWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.appContext = context;
    }

    @Override
    public ListenableWorker.Result doWork() {
        Intent intent = new Intent(this.appContext, AutsaveWorkService.class);
        intent.putExtra("service_type", NotificationType.HIGHER_LOWER_NOTIFICATION.getValue());
        int i = Build.VERSION.SDK_INT;
        if (i >= 31) {
            Data.Builder builder = new Data.Builder();
            builder.putString("service_type", NotificationType.HIGHER_LOWER_NOTIFICATION.getValue());
            // RUN_AS_NON_EXPEDITED_WORK_REQUEST lets the job run as ordinary work when expedited
            // quota runs out; the shared tag lets every such handoff be queried or cancelled
            // together.
            WorkRequest build = new OneTimeWorkRequest.Builder(AutosaveWorker.class).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).addTag("BACKUP_WORKER_TAG").setInputData(builder.build()).build();
            WorkManager.getInstance(this.appContext).enqueue((OneTimeWorkRequest) build);
        } else if (i >= 26) {
            getApplicationContext().startForegroundService(intent);
        } else {
            // Below API 26 a plain startService is allowed from the background.
            getApplicationContext().startService(intent);
        }
        ListenableWorker.Result success = ListenableWorker.Result.success();
        return success;
    }
}
