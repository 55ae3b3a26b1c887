/*
 * Holds the arguments of one WeatherScreen call and replays them when that scope restarts, with
 * the same top data state, modifier and defaults mask.
 */
package com.quanoria.android.barometer.weather

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import weatherscreen.WeatherTopDataState

/** Recomposes the weather screen with its captured arguments. */
internal class WeatherScreenUpdate(
    val state: WeatherTopDataState,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are unused; the captured changed value with bit 0 set goes through
        // updateChangedFlags.
        WeatherScreen(state, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
