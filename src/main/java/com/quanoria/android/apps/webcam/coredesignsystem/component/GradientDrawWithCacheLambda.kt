/*
 * Derives two gradient endpoints from the drawing size, reads both color states, and passes a
 * GradientDrawBehindLambda holding the resulting gradient to cacheDrawScope.a.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import geometry.Size
import androidx.compose.ui.draw.*
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import kotlin.math.tan
import androidx.compose.runtime.State
import support.ComposeSupport

internal class GradientDrawWithCacheLambda(
    @JvmField val startColorState: State<Any?>,
    @JvmField val endColorState: State<Any?>
) : Lambda<Any?>(1), (androidx.compose.ui.draw.c_2) -> Any? {

    override fun invoke(cacheDrawScope: androidx.compose.ui.draw.c_2): Any? {
        // Diagonal gradient at 315 degrees across the drawing area.
        val offset = Size.getHeight(cacheDrawScope.h()) * tan(Math.toRadians(315.0).toFloat())
        val width = Size.getWidth(cacheDrawScope.h())
        val divisor = 2f
        val halfOffset = offset / divisor
        val start = ComposeSupport.offset(width / divisor + halfOffset, 0.0f)
        val end = ComposeSupport.offset(
            Size.getWidth(cacheDrawScope.h()) / divisor - halfOffset,
            Size.getHeight(cacheDrawScope.h())
        )
        // Casting to Color means a state holding any other type throws ClassCastException here.
        val startColor = (startColorState.value as Color).value
        val endColor = (endColorState.value as Color).value
        val gradient = net.time4j.i18n.j_2.k(listOf(Color(startColor), Color(endColor)), start, end)
        return cacheDrawScope.a(GradientDrawBehindLambda(gradient))
    }
}
