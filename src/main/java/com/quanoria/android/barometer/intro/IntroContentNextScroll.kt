/*
 * Animates the pager to the index one above j(). It is a suspend function, so the forward click
 * callback runs it inside its coroutine block, and it only does so when j() is below o() minus
 * one.
 */
package com.quanoria.android.barometer.intro

import androidx.compose.foundation.pager.*

internal suspend fun IntroContent_nextScroll(
    pagerState: d_2,
) {
    pagerState.animateScrollToPage(pagerState.j() + 1)
}
