/*
 * Worker that requests autosave work with the AUTOSAVE service type, using WorkManager on API 31
 * and up and a direct start of AutsaveWorkService below that. The intent is built with the
 * constructor's context, while the service is started from getApplicationContext.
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

public final class MeasurementWorker extends Worker {
    private final Context appContext;

    public MeasurementWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.appContext = context;
    }

    @Override
    public ListenableWorker.Result doWork() {
        Intent intent = new Intent(this.appContext, AutsaveWorkService.class);
        intent.putExtra("service_type", NotificationType.AUTOSAVE.getValue());
        int i = Build.VERSION.SDK_INT;
        // On API 31 and up AutosaveWorker receives the type through input data, since background
        // starts of foreground services are restricted there.
        if (i >= 31) {
            Data.Builder builder = new Data.Builder();
            builder.putString("service_type", NotificationType.AUTOSAVE.getValue());
            WorkRequest build = new OneTimeWorkRequest.Builder(AutosaveWorker.class).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).addTag("BACKUP_WORKER_TAG").setInputData(builder.build()).build();
            WorkManager.getInstance(this.appContext).enqueue((OneTimeWorkRequest) build);
        } else if (i >= 26) {
            getApplicationContext().startForegroundService(intent);
        } else {
            getApplicationContext().startService(intent);
        }
        // Success is reported once the handoff call returns, not when the autosave finishes, so
        // WorkManager will not retry this run.
        ListenableWorker.Result success = ListenableWorker.Result.success();
        return success;
    }
}
