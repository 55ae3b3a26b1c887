package com.quanoria.android.barometer.history

import gf.e0_2
import kotlin.jvm.internal.Lambda
import v0.a0_2
import y0.f_2

/**
 * Recomposes [DismissBackground] with the arguments it was first called with.
 */
internal class DismissBackgroundLambda(
    private val swipeState: a0_2,
    private val changed: Int
) : Lambda<Unit>(2), (f_2, Int) -> Unit {

    /**
     * The incoming int is ignored. The stored changed value is passed with its lowest bit set.
     */
    override fun invoke(composer: f_2, i: Int) {
        DismissBackground(swipeState, composer, e0_2.J(changed or 1))
    }
}
