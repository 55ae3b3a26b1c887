/*
 * Fixes one index to an onSelect callback, so every call reports that same index.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import kotlin.jvm.internal.Lambda

internal class BarometerSelectIndexLambda(
    @JvmField val index: Int,
    @JvmField val onSelect: (Int) -> Unit
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onSelect(index)
    }
}
