/*
 * A three-argument callback, with its receiver cast to h_2, that wraps the intro route's content
 * in ComponentBrushes.ContentContainer. It builds a new IntroRouteContent from the captured
 * onNextClick, modifier and changed, wraps it with kd.a_2.r and the composer, and passes the
 * result on with flags 6.
 */
package com.quanoria.android.barometer.intro

import aj.m_2
import c0.h_2
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentBrushes
import i1.k_2
import kotlin.jvm.internal.Lambda
import lj.f_2

internal class IntroRouteAnimatedContent(
    private val onNextClick: lj.a_2,
    private val modifier: k_2,
    private val changed: Int,
) : Lambda<Any?>(3), f_2 {

    override fun invoke(
        this_: Any?,
        composer: Any?,
        updateFlags: Any?,
    ): Any? {
        this_ as h_2
        composer as y0.f_2
        (updateFlags as Number).toInt()

        // A fresh IntroRouteContent is built on every invoke, carrying the route's own changed
        // value for IntroRouteContent to shift and mask.
        ComponentBrushes.ContentContainer(
            kd.a_2.r(composer, -2045310041, IntroRouteContent(
                onNextClick = onNextClick,
                modifier = modifier,
                changed = changed,
            )),
            composer,
            6,
        )
        return m_2.a
    }
}
