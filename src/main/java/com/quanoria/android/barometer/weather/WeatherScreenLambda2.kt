/*
 * Column content of the bottom sheet that places WeatherRoute with all of its arguments defaulted.
 */
package com.quanoria.android.barometer.weather

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/** Bottom sheet content showing the weather route. */
internal object WeatherScreenLambda2 : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Mask 0x51 covers bits 0, 4 and 6; it skips only when bit 4 alone is set and skipping is
        // allowed.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Mask 3 is binary 11: bits 0 and 1 mark both null arguments as defaulted.
            WeatherRoute(null, null, composer, 0, 3)
        }
    }
}
