/*
 * Draws a rectangle filled with the held brush each time it is invoked, through DrawScope.drawRect
 * with fixed remaining arguments.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import drawscope.DrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.LinearGradient
import kotlin.jvm.internal.Lambda

internal class GradientDrawBehindLambda(gradient: LinearGradient) : Lambda<Unit>(1), (DrawScope) -> Unit {

    /**
     * The gradient is kept only as its Brush supertype.
     */
    @JvmField
    val brush: Brush = gradient

    override fun invoke(drawScope: DrawScope) {
        DrawScope.drawRect(drawScope, brush, 0L, 0L, 0.0f, null, 126)
    }
}
