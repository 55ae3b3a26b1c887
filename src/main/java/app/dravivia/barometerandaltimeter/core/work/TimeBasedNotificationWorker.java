/*
 * Worker that requests time-based notification work, the same handoff TimeBasedBroadcastReceiver
 * makes but run by WorkManager: API 31 and up enqueues a one-time AutosaveWorker, older versions
 * start AutsaveWorkService directly. It returns success after the handoff, so a run is never
 * retried.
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

public final class TimeBasedNotificationWorker extends Worker {
    private final Context appContext;

    public TimeBasedNotificationWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.appContext = context;
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Writes to standard output, which on Android goes to the system log.
        System.out.println("Schedule time based launch");
        Intent intent = new Intent(this.appContext, AutsaveWorkService.class);
        intent.putExtra("service_type", NotificationType.TIME_BASED_NOTIFICATION.getValue());
        int i = Build.VERSION.SDK_INT;
        if (i >= 31) {
            Data.Builder builder = new Data.Builder();
            builder.putString("service_type", NotificationType.TIME_BASED_NOTIFICATION.getValue());
            // Expedited when quota allows, otherwise run as ordinary work; the tag matches every
            // other handoff so they can be cancelled by tag together.
            WorkRequest build = new OneTimeWorkRequest.Builder(AutosaveWorker.class).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).addTag("BACKUP_WORKER_TAG").setInputData(builder.build()).build();
            WorkManager.getInstance(this.appContext).enqueue((OneTimeWorkRequest) build);
        } else if (i >= 26) {
            getApplicationContext().startForegroundService(intent);
        } else {
            // Before API 26 a plain service start from the background is allowed.
            getApplicationContext().startService(intent);
        }
        ListenableWorker.Result success = ListenableWorker.Result.success();
        return success;
    }
}
