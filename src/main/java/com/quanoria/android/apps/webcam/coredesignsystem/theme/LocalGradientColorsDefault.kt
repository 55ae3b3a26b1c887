/*
 * Returns a new default GradientColors instance on every invocation of this function object.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.theme

import designsystem.GradientColors

internal object LocalGradientColorsDefault : () -> GradientColors {
    override fun invoke(): GradientColors = GradientColors()
}
