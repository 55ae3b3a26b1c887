/*
 * Recomposition callback that calls ComponentBrushes again with the stored content and changed
 * flags; the incoming p2 is ignored.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

@Suppress("ktlint:standard:function-naming")
internal class FullScreenLambda3(private val changed: Int, private val content: (Composer?, Int) -> Unit) :
    Function2<Composer?, Int, Unit> {
    override operator fun invoke(p1: Composer?, p2: Int) {
        // Re-runs the composable on recomposition with the forced flag set.
        val n: Int = updateChangedFlags(changed or 1)
        // With changed = 4, the flags start as 4 or 1 = 5 before updateChangedFlags reworks them.
        ComponentBrushes(content, p1, n)
    }
}
