/*
 * Empty composable slot with the same behavior as SearchBarLambda1: it draws nothing.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer

@Suppress("ktlint:standard:function-naming")
internal object SearchBarLambda2 : Function2<Composer?, Int, Unit> {
    override operator fun invoke(p1: Composer?, p2: Int) {
        // p2 = 6 gives 6 and 0xb = 2, so a skipping composer jumps ahead; p2 = 3 never
        // dereferences p1.
        if (p2 and 0xb == 0x2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        }
    }
}
