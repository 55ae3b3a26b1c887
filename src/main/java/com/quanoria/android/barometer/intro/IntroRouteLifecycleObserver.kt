/*
 * Reacts to lifecycle events for the intro route. It acts only on ON_RESUME, passing
 * "Barometer_Screen_Intro" with j9.b_2.b to f_2.k; every other event falls through to an empty
 * branch. Because it is an object, one instance is shared by every use.
 */
package com.quanoria.android.barometer.intro

import aj.m_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.x_2
import kotlin.jvm.internal.Lambda
import md.f_2

internal object IntroRoute_lifecycleObserver : Lambda<Any?>(2), lj.e_2 {

    override fun invoke(
        owner: Any?,
        event: Any?,
    ): Any? {
        owner as x_2
        event as Lifecycle.Event

        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                f_2.k(j9.b_2.b, "Barometer_Screen_Intro")
            }

            else -> {}
        }
        return m_2.a
    }
}
