/*
 * Wraps a no-argument callback so that each invoke runs onClick exactly once.
 */
package com.quanoria.android.barometer.history

import kotlin.jvm.internal.Lambda

/**
 * Forwards a click to [onClick].
 */
internal class EmptyWeeksClickLambda(
    private val onClick: () -> Unit
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onClick()
    }
}
