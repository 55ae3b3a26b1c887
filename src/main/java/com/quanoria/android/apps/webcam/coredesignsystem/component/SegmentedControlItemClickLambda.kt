/*
 * Wraps onClick in its own zero-argument lambda that forwards each call unchanged.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlin.jvm.internal.Lambda

internal class SegmentedControlItemClickLambda(
    @JvmField val onClick: () -> Unit
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onClick()
    }
}
