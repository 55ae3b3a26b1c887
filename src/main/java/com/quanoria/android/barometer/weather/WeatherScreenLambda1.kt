/*
 * Composable content that emits nothing, whether it skips or not.
 */
package com.quanoria.android.barometer.weather

import androidx.compose.runtime.Composer

/** Empty composable content. */
internal object WeatherScreenLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Mask 0xb covers bits 0, 1 and 3; a result of 2 plus skipping jumps to the group end.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
