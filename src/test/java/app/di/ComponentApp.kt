package app.di

import android.app.Application
import app.barometer.flow.SettingsRepository
import app.lifecycle.LifecycleManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout

/** An application that hands receivers and services the program's singleton component, as App does, without App's start. */
class ComponentApp : Application(), GeneratedComponentManager<Any> {
    val component by lazy { ApplicationComponent(ApplicationContextModule(this)) }
    override fun generatedComponent(): Any = component

    /**
     * Readies the process for a view model as App's start does: Main runs at once, the lifecycle
     * manager is set, and the settings store's first-start migration (launched on Main) is over.
     */
    fun startedSettings(): SettingsRepository {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        LifecycleManager.instance = LifecycleManager(this)
        val settings = component.preferencesDataSource.get() as SettingsRepository
        runBlocking { withTimeout(5_000) { settings.settingsFlow.first { it.wasFirstTimeSettings } } }
        return settings
    }

    /** Undoes [startedSettings]. */
    fun stop() {
        LifecycleManager.instance = null
        Dispatchers.resetMain()
    }
}
