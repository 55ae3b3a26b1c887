/*
 * Broadcast receiver that, on any broadcast it gets, requests time-based notification work:
 * through a one-time AutosaveWorker on API 31 and up, or by starting AutsaveWorkService on older
 * versions. It does not check the intent's action.
 */
package app.dravivia.barometerandaltimeter.core.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.dravivia.barometerandaltimeter.core.work.service.AutosaveWorker;
import app.dravivia.barometerandaltimeter.core.work.service.AutsaveWorkService;

import notification.NotificationType;

public final class TimeBasedBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from building or starting the work is caught and discarded, so an
        // exception never leaves onReceive.
        try {
            Intent serviceIntent = new Intent(context, AutsaveWorkService.class);
            serviceIntent.putExtra("service_type", NotificationType.TIME_BASED_NOTIFICATION.getValue());
            int i = Build.VERSION.SDK_INT;
            if (i >= 31) {
                Data.Builder builder = new Data.Builder();
                builder.putString("service_type", NotificationType.TIME_BASED_NOTIFICATION.getValue());
                WorkRequest build = new OneTimeWorkRequest.Builder(AutosaveWorker.class).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).addTag("BACKUP_WORKER_TAG").setInputData(builder.build()).build();
                WorkManager.getInstance(context).enqueue((OneTimeWorkRequest) build);
            } else if (i >= 26) {
                // API 26 to 30 needs startForegroundService here, since the app may be in the
                // background when the broadcast arrives.
                context.startForegroundService(serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
        } catch (Exception ignored) {
        }
    }
}
