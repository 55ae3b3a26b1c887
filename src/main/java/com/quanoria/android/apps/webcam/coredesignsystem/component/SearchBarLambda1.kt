/*
 * Empty composable slot: it draws nothing and only skips to the group end when the composer
 * permits.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer

@Suppress("ktlint:standard:function-naming")
internal object SearchBarLambda1 : Function2<Composer?, Int, Unit> {
    override operator fun invoke(p1: Composer?, p2: Int) {
        if (p2 and 0xb == 0x2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        }
    }
}
