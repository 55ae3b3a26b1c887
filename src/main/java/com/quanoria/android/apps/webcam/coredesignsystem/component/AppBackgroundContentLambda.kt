/*
 * Composes caller content under a provided Dp(0f) value: unless the skip test passes, it provides
 * that value for n0_2.a and runs AppBackgroundInnerContentLambda, carrying the same changed bits
 * and content, inside f_2.a.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.*
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

// Provides zero tonal elevation to the background content.
internal class AppBackgroundContentLambda(
    @JvmField val changed: Int,
    @JvmField val content: (Composer, Int) -> Unit
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Only the 0xb bits of flags are tested: flags 6 gives 6 and 0xb = 2 and can go on to C(),
        // while flags 3 gives 3 and always composes.
        if ((flags and 0xb) == 2 && (composer as androidx.compose.runtime.d_2).C()) {
            composer.W()
        } else {
            val values = arrayOf(androidx.compose.material3.n0_2.a.provides(Dp(0f)))
            androidx.compose.runtime.f_2.a(
                values,
                ComposableLambdas.composableLambda(composer, -112404185, AppBackgroundInnerContentLambda(changed, content)),
                composer,
                56
            )
        }
    }
}
