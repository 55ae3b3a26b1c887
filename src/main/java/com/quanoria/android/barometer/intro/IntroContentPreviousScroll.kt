/*
 * Animates the pager to the index one below j(). The back callback launches it only when j() is
 * not 0, which keeps the target at 0 or more.
 */
package com.quanoria.android.barometer.intro

import androidx.compose.foundation.pager.*

internal suspend fun IntroContent_previousScroll(
    pagerState: d_2,
) {
    pagerState.animateScrollToPage(pagerState.j() - 1)
}
