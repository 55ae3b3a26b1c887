/*
 * Empty composable slot, matching SearchBarLambda1 to 3, that draws nothing and may skip its
 * group.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer

@Suppress("ktlint:standard:function-naming")
internal object SearchBarLambda5 : Function2<Composer?, Int, Unit> {
    override operator fun invoke(p1: Composer?, p2: Int) {
        if (p2 and 0xb == 0x2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        }
    }
}
