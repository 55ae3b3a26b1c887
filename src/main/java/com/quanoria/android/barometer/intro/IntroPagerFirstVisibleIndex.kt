/*
 * Wraps indicatorsListState.h() in a zero-argument callback. The indicator item passes an instance
 * to kd.a_2.F, stores the result once with the composer's p0, and reads its value as the first
 * visible index.
 */
package com.quanoria.android.barometer.intro

import androidx.compose.foundation.lazy.*
import kotlin.jvm.internal.Lambda

internal class IntroPager_firstVisibleIndex(
    private val indicatorsListState: e_2,
) : Lambda<Any?>(0), lj.a_2 {

    override fun invoke(): Any? {
        return indicatorsListState.h()
    }
}
