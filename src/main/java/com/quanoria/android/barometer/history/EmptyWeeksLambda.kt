package com.quanoria.android.barometer.history

import gf.e0_2
import i1.k_2
import kotlin.jvm.internal.Lambda
import y0.f_2

/**
 * Recomposes [EmptyWeeks] with the arguments it was first called with.
 */
internal class EmptyWeeksLambda(
    private val onClick: () -> Unit,
    private val modifier: k_2,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), (f_2, Int) -> Unit {

    /**
     * The incoming int is ignored. The stored changed value gets its lowest bit set before
     * EmptyWeeks runs again.
     */
    override fun invoke(composer: f_2, i: Int) {
        EmptyWeeks(onClick, modifier, composer, e0_2.J(changed or 1), defaultFlags)
    }
}
