/*
 * Re-invokes WeatherBottomSheet with the captured visibility, content and change flags when its
 * scope restarts, exactly as WeatherBottomSheetUpdate1 does.
 */
package com.quanoria.android.barometer.weather

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recomposes the weather bottom sheet with its captured arguments. */
internal class WeatherBottomSheetUpdate3(
    val visible: Boolean,
    val content: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are unused; bit 0 is set on the captured changed value before
        // updateChangedFlags.
        WeatherBottomSheet(visible, content, composer, updateChangedFlags(changed or 1))
    }
}
