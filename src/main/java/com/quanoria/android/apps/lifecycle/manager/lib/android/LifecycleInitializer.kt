/*
 * An androidx.startup initializer that builds one LifecycleManager from the application context,
 * stores it in LifecycleManager.instance and returns it. It declares no dependencies on other
 * initializers.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import android.app.Application
import android.content.Context
import app.lifecycle.LifecycleManager
import app.log.AppLogger
import androidx.startup.Initializer

class LifecycleInitializer: Initializer<LifecycleManager> {
    override fun create(context: Context): LifecycleManager {
        AppLogger.instance.logDebug("halo_lifecycle_lib", "LifecycleManager auto initialized")
        // The check comes before the assignment, so a second call throws IllegalArgumentException
        // and the first manager stays in place.
        require(LifecycleManager.instance == null) { "already initialized" }
        val manager = LifecycleManager(context.applicationContext as Application)
        LifecycleManager.instance = manager
        return manager
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
