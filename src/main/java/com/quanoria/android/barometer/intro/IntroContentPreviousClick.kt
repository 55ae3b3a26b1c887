/*
 * Moves the intro pager one step back on a tap. IntroContent_previousClick holds pagerState and
 * coroutineScope and forwards them to the private helper. The helper launches the suspend scroll
 * through mj.e_2.E only when j() is not 0.
 */
package com.quanoria.android.barometer.intro

import aj.m_2
import androidx.compose.foundation.pager.*
import kotlin.jvm.internal.Lambda
import xj.u_2

internal class IntroContent_previousClick(
    private val pagerState: d_2,
    private val coroutineScope: u_2,
) : Lambda<Any?>(0), lj.a_2 {

    override fun invoke(): Any? {
        IntroContent_previousClickContent(
            pagerState = pagerState,
            coroutineScope = coroutineScope,
        )
        return m_2.a
    }
}

private fun IntroContent_previousClickContent(
    pagerState: d_2,
    coroutineScope: u_2,
) {
    // At j() = 0 nothing happens and no callback runs, unlike the forward helper. At j() = 2 the
    // scroll targets 1.
    if (pagerState.j() != 0) {
        mj.e_2.E(coroutineScope) {
            IntroContent_previousScroll(pagerState)
        }
    }
}
