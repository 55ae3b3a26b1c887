/*
 * Turns a tap on the intro's forward control into either a one-step animated scroll or a call to
 * onLastPage. IntroContent_nextClick is a zero-argument callback that holds pagerState,
 * coroutineScope and onLastPage, and on each invoke it forwards them to the private helper. The
 * helper chooses the branch by comparing j() with o() minus one.
 */
package com.quanoria.android.barometer.intro

import aj.m_2
import androidx.compose.foundation.pager.*
import kotlin.jvm.internal.Lambda
import xj.u_2

internal class IntroContent_nextClick(
    private val pagerState: d_2,
    private val coroutineScope: u_2,
    private val onLastPage: lj.a_2,
) : Lambda<Any?>(0), lj.a_2 {

    override fun invoke(): Any? {
        IntroContent_nextClickContent(
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            onLastPage = onLastPage,
        )
        return m_2.a
    }
}

private fun IntroContent_nextClickContent(
    pagerState: d_2,
    coroutineScope: u_2,
    onLastPage: lj.a_2,
) {
    // Example with o() = 4: a j() of 0, 1 or 2 starts a scroll, and a j() of 3 calls onLastPage
    // instead.
    if (pagerState.j() < pagerState.o() - 1) {
        // The scroll is a suspend call, so it runs inside the block handed to mj.e_2.E with
        // coroutineScope, not on the caller's stack.
        mj.e_2.E(coroutineScope) {
            IntroContent_nextScroll(pagerState)
        }
    } else {
        onLastPage.invoke()
    }
}
