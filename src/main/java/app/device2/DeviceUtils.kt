/*
 * Reports whether the package manager lists the watch system feature.
 */
package app.device2

import android.content.Context
import android.content.pm.PackageManager

object DeviceUtils {
    fun isWatch(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)
    }
}
