/*
 * Background job that passes a level-notification request to the autosave machinery, choosing the
 * route by Android version: WorkManager on API 31 and up, otherwise a direct start of
 * AutsaveWorkService with the type in an intent extra. It reports success once the handoff call
 * returns, so WorkManager does not retry it.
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

public final class ConstantWorker extends Worker {
    private final Context appContext;

    public ConstantWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.appContext = context;
    }

    @Override
    public ListenableWorker.Result doWork() {
        Intent intent = new Intent(this.appContext, AutsaveWorkService.class);
        intent.putExtra("service_type", NotificationType.LEVEL_NOTIFICATIONS.getValue());
        int i = Build.VERSION.SDK_INT;
        // API 31 limits starting foreground services from the background, so here the service type
        // travels in the request's input data instead.
        if (i >= 31) {
            Data.Builder builder = new Data.Builder();
            builder.putString("service_type", NotificationType.LEVEL_NOTIFICATIONS.getValue());
            WorkRequest build = new OneTimeWorkRequest.Builder(AutosaveWorker.class).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).addTag("BACKUP_WORKER_TAG").setInputData(builder.build()).build();
            WorkManager.getInstance(this.appContext).enqueue((OneTimeWorkRequest) build);
        } else if (i >= 26) {
            // API 26 to 30 needs startForegroundService for a background start, and the service
            // must then call startForeground promptly.
            getApplicationContext().startForegroundService(intent);
        } else {
            getApplicationContext().startService(intent);
        }
        ListenableWorker.Result success = ListenableWorker.Result.success();
        return success;
    }
}
