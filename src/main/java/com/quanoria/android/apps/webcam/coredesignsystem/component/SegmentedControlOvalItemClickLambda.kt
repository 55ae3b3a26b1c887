/*
 * Wraps onClick in a separate zero-argument lambda that forwards each call as is.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlin.jvm.internal.Lambda

internal class SegmentedControlOvalItemClickLambda(
    @JvmField val onClick: () -> Unit
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onClick()
    }
}
