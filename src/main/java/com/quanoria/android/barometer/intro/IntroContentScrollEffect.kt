/*
 * Scrolls the indicator row so that the item for j() does not sit at either edge of the visible
 * run. It reads the list from i().g(), the list's size, the a of its last element and h(). When
 * j() nears either end, it calls e_2.g with a new first index.
 */
package com.quanoria.android.barometer.intro

import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.pager.*
import androidx.compose.foundation.pager.d_2
import bj.p_2
import j0.n_2

internal suspend fun IntroContent_scrollEffect(
    pagerState: d_2,
    lazyRowState: e_2,
) {
    val page = pagerState.j()
    val indicatorsCount = lazyRowState.i().g().size
    val lastItemIndex = (p_2.n0(lazyRowState.i().g()) as n_2).a
    val firstIndicatorIndex = lazyRowState.h()

    // Example: a list of size 3 whose last a is 2, with j() = 3, passes 3 > 1, so e_2.g gets 3 - 3
    // + 2 = 2.
    if (page > lastItemIndex - 1) {
        e_2.g(lazyRowState, page - indicatorsCount + 2)
    } else if (page <= firstIndicatorIndex + 1) {
        // Example: h() = 1 and j() = 1 gives 1 <= 2, so e_2.g gets max(0, 0) = 0. At j() = 0,
        // maxOf keeps the index from going to -1.
        e_2.g(lazyRowState, maxOf(page - 1, 0))
    }
}
