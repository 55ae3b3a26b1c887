/*
 * Gives the intro page count, 4, as a zero-argument callback that returns Any. The indicator row
 * loops over 0 until 4 on its own, so the two values have to change together.
 */
package com.quanoria.android.barometer.intro

import kotlin.jvm.internal.Lambda

// Number of intro pages.
internal object IntroContent_pageCount : Lambda<Any?>(0), lj.a_2 {

    override fun invoke(): Any? = IntroContent_pageCountContent()

    private fun IntroContent_pageCountContent(): Any = 4
}
