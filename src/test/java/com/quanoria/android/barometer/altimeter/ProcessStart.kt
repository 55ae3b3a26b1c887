package com.quanoria.android.barometer.altimeter

import android.app.Application
import android.app.Instrumentation
import android.os.Trace
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowInstrumentation
import server.LocalServer

/**
 * The platform's part of a process start that Robolectric leaves out: the manifest's content
 * providers (androidx.startup's among them) are created before Application.onCreate. The app's
 * servers (stubs/server) run before the app is created, as they do for a device.
 */
@Implements(Instrumentation::class)
class ProcessStart : ShadowInstrumentation() {
    @Implementation
    @Suppress("UNCHECKED_CAST")
    protected fun callApplicationOnCreate(app: Application) {
        LocalServer.start()
        // The app's process is named after its package, as on a device (WorkManager runs work only there).
        app.applicationInfo.processName = app.packageName
        // The launcher's start.exactAlarms: allowed before the app reads it at its start, as on a device.
        if (System.getProperty("start.exactAlarms") == "true") ShadowAlarmManager.setCanScheduleExactAlarms(true)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        app.onCreate()
    }
}

/** A device that is not being traced: Trace sections cost nothing and their names are not checked. */
@Implements(Trace::class)
class UntracedDevice {
    companion object {
        @JvmStatic
        @Implementation
        fun beginSection(sectionName: String) = Unit

        @JvmStatic
        @Implementation
        fun endSection() = Unit
    }
}
