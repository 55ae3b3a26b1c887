/*
 * Wraps content so that each call either forwards to it with filtered flags or skips its group.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer

@Suppress("ktlint:standard:function-naming")
internal class FullScreenLambda2(private val changed: Int, private val content: (Composer?, Int) -> Unit) :
    Function2<Composer?, Int, Unit> {
    override operator fun invoke(p1: Composer?, p2: Int) {
        // With p2 = 2 and a skipping p1 the group is skipped, while p2 = 3 runs content even if p1
        // is null.
        if (p2 and 0xb != 0x2 || !p1!!.skipping) {
            // Only the caller's change bits for content are passed on.
            val n: Int = changed and 0xe
            content(p1, n)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
