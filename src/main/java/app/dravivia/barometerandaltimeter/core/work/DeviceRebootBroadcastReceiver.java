/*
 * Reacts only to the boot-completed broadcast, handing the context to BootScheduler and calling
 * schedule; any other action, including a null one, is ignored.
 */
package app.dravivia.barometerandaltimeter.core.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import scheduler.BootScheduler;

public final class DeviceRebootBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            new BootScheduler(context).schedule();
        }
    }
}
