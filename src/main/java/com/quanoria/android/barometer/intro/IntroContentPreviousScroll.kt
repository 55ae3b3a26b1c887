package com.quanoria.android.barometer.intro

import androidx.compose.foundation.pager.d_2

/**
 * Scrolls one page back. The caller ensures the current page is above 0.
 */
internal suspend fun IntroContent_previousScroll(
    pagerState: d_2,
) {
    d_2.h(pagerState, pagerState.j() - 1)
}
