/*
 * A two-argument content callback that calls IntroScreen with the captured onNextClick and
 * modifier, unless its flags let the composer skip. The route's changed value is shifted and
 * masked before it is handed down, and changedMask is always 0.
 */
package com.quanoria.android.barometer.intro

import aj.m_2
import androidx.compose.runtime.*
import i1.k_2
import kotlin.jvm.internal.Lambda
import lj.e_2
import y0.f_2

internal class IntroRouteContent(
    private val onNextClick: lj.a_2,
    private val modifier: k_2,
    private val changed: Int,
) : Lambda<Any?>(2), e_2 {

    override fun invoke(
        composer: Any?,
        updateFlags: Any?,
    ): Any? {
        composer as f_2

        // Example: updateFlags = 2 gives 2 and 0xB = 2, so when C() is true, W() is called and
        // IntroScreen is not run. updateFlags = 3 gives 3, so IntroScreen always runs.
        if (((updateFlags as Number).toInt() and 0xB) == 0x2 &&
            (composer as d_2).C()) {
            (composer as d_2).W()
        } else {
            // Example: changed = 0x1B0 shifts to 0x36, and keeping the 0x70 and 0xe bits gives
            // 0x30 or 6 = 0x36. changed = 0x400 shifts to 0x80, which both masks reduce to 0.
            val parentChanged = changed shr 3
            IntroScreen(
                onNextClick = onNextClick,
                modifier = modifier,
                composer = composer,
                changed = (parentChanged and 0x70) or (parentChanged and 0xe),
                changedMask = 0,
            )
        }
        return m_2.a
    }
}
