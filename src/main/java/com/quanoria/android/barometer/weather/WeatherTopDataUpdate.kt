/*
 * Holds the arguments of one WeatherTopData call and replays them when that scope restarts, with
 * the same list state, modifier and defaults mask.
 */
package com.quanoria.android.barometer.weather

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import weatherlist.WeatherListState

/** Recomposes the weather top data with its captured arguments. */
internal class WeatherTopDataUpdate(
    val state: WeatherListState,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Incoming flags are ignored; bit 0 is set on the captured changed value before
        // updateChangedFlags adjusts it.
        WeatherTopData(state, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
