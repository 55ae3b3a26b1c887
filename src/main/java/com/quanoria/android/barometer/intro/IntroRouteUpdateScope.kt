/*
 * A two-argument callback that re-runs IntroRoute with the captured visible, onNextClick, modifier
 * and model for a fresh composer. The stored changed flags get bit 1 set and pass through e0_2.J,
 * while changedMask goes through unchanged. The composer must be an f_2 and the second argument a
 * Number, or the casts throw.
 */
package com.quanoria.android.barometer.intro

import aj.m_2
import gf.e0_2
import i1.k_2
import kotlin.jvm.internal.Lambda
import lj.e_2
import y0.f_2

internal class IntroRouteUpdateScope(
    private val visible: Boolean,
    private val onNextClick: lj.a_2,
    private val modifier: k_2,
    private val model: IntroViewModel,
    private val changed: Int,
    private val changedMask: Int,
) : Lambda<Any?>(2), e_2 {

    override fun invoke(
        composer: Any?,
        updateFlags: Any?,
    ): Any? {
        composer as f_2
        (updateFlags as Number).toInt()

        // Example: changed = 8 becomes 9 before e0_2.J.
        IntroRoute(
            visible = visible,
            onNextClick = onNextClick,
            modifier = modifier,
            model = model,
            composer = composer,
            changed = e0_2.J(changed or 1),
            changedMask = changedMask,
        )
        return m_2.a
    }
}
