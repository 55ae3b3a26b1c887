package app.inject

import app.di.ApplicationComponent
import app.di.SwitchingProvider

/**
 * A singleton binding: the SwitchingProvider case [id], built once and then reused.
 */
object Providers {
    @JvmStatic
    fun create(component: ApplicationComponent, id: Int): ub.c_2<Any> = ub.a_2.a(SwitchingProvider(component, id))
}
