package com.quanoria.android.barometer.intro

import androidx.compose.foundation.pager.d_2

/**
 * Scrolls one page forward. The caller ensures a next page exists.
 */
internal suspend fun IntroContent_nextScroll(
    pagerState: d_2,
) {
    d_2.h(pagerState, pagerState.j() + 1)
}
