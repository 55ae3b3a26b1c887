/*
 * A two-argument callback that re-runs PagerIndicator with the captured pagerState,
 * indicatorsListState and modifier for a fresh composer. Before the call, the stored changed flags
 * get bit 1 set and pass through e0_2.J, and changedMask is forwarded as is. The composer must be
 * an f_2 and the second argument a Number, or the casts throw.
 */
package com.quanoria.android.barometer.intro

import aj.m_2
import androidx.compose.foundation.lazy.e_2
import androidx.compose.foundation.pager.d_2
import gf.e0_2
import i1.k_2
import kotlin.jvm.internal.Lambda
import y0.f_2

internal class IntroPagerIndicatorUpdateScope(
    private val pagerState: d_2,
    private val indicatorsListState: e_2,
    private val modifier: k_2,
    private val changed: Int,
    private val changedMask: Int,
) : Lambda<Any?>(2), lj.e_2 {

    override fun invoke(
        composer: Any?,
        updateFlags: Any?,
    ): Any? {
        composer as f_2
        (updateFlags as Number).toInt()

        // Example: changed = 2 becomes 3 before e0_2.J.
        PagerIndicator(
            pagerState = pagerState,
            indicatorsListState = indicatorsListState,
            modifier = modifier,
            composer = composer,
            changed = e0_2.J(changed or 1),
            changedMask = changedMask,
        )
        return m_2.a
    }
}
