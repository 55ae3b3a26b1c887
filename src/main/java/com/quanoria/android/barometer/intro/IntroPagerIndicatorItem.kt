/*
 * Draws one entry of the page indicator row, with an animated size. IntroPagerIndicatorRow_item is
 * the three-argument item callback registered once per page. It casts its arguments and forwards
 * its captured pagerState, indicatorsListState, page and color to the private function. That
 * function keeps a stored value derived from h() and chooses a target of 10f or 6f. It then
 * animates toward the target through b_2.a and sizes a padded, colored element by the animated Dp.
 */
package com.quanoria.android.barometer.intro

import aj.m_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.lazy.e_2
import androidx.compose.foundation.pager.*
import androidx.compose.foundation.pager.d_2
import androidx.compose.runtime.*
import bj.p_2
import i1.i_2
import i1.k_2
import j0.n_2
import kotlin.jvm.internal.Lambda
import lj.f_2
import y0.s1_2

internal class IntroPagerIndicatorRow_item(
    private val pagerState: d_2,
    private val indicatorsListState: e_2,
    private val page: Int,
    private val color: Long,
) : Lambda<Any?>(3), f_2 {

    override fun invoke(
        this_: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        this_ as androidx.compose.foundation.lazy.b_2
        composer as y0.f_2
        val changedFlags = (changed as Number).toInt()

        IntroPager_indicatorItem(
            pagerState = pagerState,
            indicatorsListState = indicatorsListState,
            page = page,
            color = color,
            composer = composer,
            changed = changedFlags,
        )
        return m_2.a
    }
}

private fun IntroPager_indicatorItem(
    pagerState: d_2,
    indicatorsListState: e_2,
    page: Int,
    color: Long,
    composer: y0.f_2,
    changed: Int,
) {
    // Example: changed = 16 gives 16 and 0x51 = 16, so when C() is true, W() is called and the
    // body is skipped. changed = 17 gives 17, so the body runs.
    if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.d_2).C()) {
        (composer as androidx.compose.runtime.d_2).W()
    } else {
        val currentPage = pagerState.j()
        val composerImpl = composer as androidx.compose.runtime.d_2

        // Remembered state of the first visible indicator index.
        composerImpl.c0(-492369756)
        // A new value is built and stored with p0 only when F() returns b7.d_2.i. Otherwise the
        // stored value is reused, so the IntroPager_firstVisibleIndex instance is made once for
        // this slot.
        var firstVisibleIndexState = composerImpl.F()
        if (firstVisibleIndexState === b7.d_2.i) {
            firstVisibleIndexState = kd.a_2.F(IntroPager_firstVisibleIndex(indicatorsListState))
            composerImpl.p0(firstVisibleIndexState)
        }
        composerImpl.u(false)
        val firstVisibleIndex = firstVisibleIndexState as s1_2<*>

        // When p_2.o0 yields null, lastItemIndex is 0 and the range test page < 0 fails for every
        // page, so only the page equal to j() gets 10f.
        val lastItem = p_2.o0(indicatorsListState.i().g()) as n_2?
        val lastItemIndex = lastItem?.a ?: 0

        // The current page and the indicators away from the edges of the visible row are larger.
        val widthAnimation = androidx.compose.animation.core.b_2.a(
            if (page == currentPage ||
                ((firstVisibleIndex.value as Number).toInt() + 1 <= page && page < lastItemIndex)) {
                10f
            } else {
                6f
            },
            null,
            "",
            composerImpl,
            384,
            10,
        )

        // The 8f padding starts from the bare companion before the color and size are added, so no
        // caller modifier enters this element.
        val paddedModifier: k_2 = androidx.compose.foundation.layout.b_2.p(i_2.c, 8f)
        // The size handed to q_2.o is the float inside the animated Dp, so it follows the
        // animation between 6 and 10.
        androidx.compose.foundation.layout.f_2.a(
            q_2.o(
                androidx.compose.foundation.e_2.f(paddedModifier, color, o0.f_2.a),
                (widthAnimation.value as androidx.compose.ui.unit.Dp).value,
            ),
            composerImpl,
            0,
        )
    }
}
