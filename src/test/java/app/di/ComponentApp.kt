package app.di

import android.app.Application
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/** An application that hands receivers and services the program's singleton component, as App does, without App's start. */
class ComponentApp : Application(), GeneratedComponentManager<Any> {
    val component by lazy { ApplicationComponent(ApplicationContextModule(this)) }
    override fun generatedComponent(): Any = component
}
