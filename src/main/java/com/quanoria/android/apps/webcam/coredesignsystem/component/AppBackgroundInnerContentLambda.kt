/*
 * Runs the caller's content after the same 0xb skip test, passing it bits shifted out of the
 * captured changed value.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.*
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

internal class AppBackgroundInnerContentLambda(
    @JvmField val changed: Int,
    @JvmField val content: (Composer, Int) -> Unit
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && (composer as androidx.compose.runtime.d_2).C()) {
            composer.W()
        } else {
            // For example changed 0x70 gives (0x70 shr 3) and 0xe = 0xe, while changed 0x8 gives 1
            // and 0xe = 0.
            content(composer, (changed shr 3) and 0xe)
        }
    }
}
