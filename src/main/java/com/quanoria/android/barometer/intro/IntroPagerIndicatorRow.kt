/*
 * Fills the indicator lazy row with one item per page for indices 0 to 3, each keyed by p0.c_2.i
 * with "item" and the index. Colors are chosen here from j(): z9.b_2.f for the matching page and
 * r_2.d for the rest. Each IntroPagerIndicatorRow_item captures its color, so the colors only move
 * when this builder runs again.
 */
package com.quanoria.android.barometer.intro

import aj.m_2
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.pager.*
import androidx.compose.foundation.pager.d_2
import kotlin.jvm.internal.Lambda
import lj.c_2
import n1.r_2

internal class IntroPager_indicatorRow(
    private val pagerState: d_2,
    private val indicatorsListState: e_2,
) : Lambda<Any?>(1), c_2 {

    override fun invoke(this_: Any?): Any? {
        this_ as androidx.compose.foundation.lazy.d_2

        // The bound 4 repeats the value in IntroContent_pageCount, so keep the two in step.
        for (page in 0 until 4) {
            val color = if (pagerState.j() == page) z9.b_2.f else r_2.d
            this_.c(
                p0.c_2.i("item", page),
                kd.a_2.s(
                    592185843,
                    IntroPagerIndicatorRow_item(
                        pagerState = pagerState,
                        indicatorsListState = indicatorsListState,
                        page = page,
                        color = color,
                    ),
                    true,
                ),
            )
        }
        return m_2.a
    }
}
