/*
 * Holds the arguments of one WeatherList call and replays them on restart, keeping the captured
 * state, modifier and defaults mask.
 */
package com.quanoria.android.barometer.weather

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import weatherlist.WeatherListState

/** Recomposes the weather list with its captured arguments. */
internal class WeatherListUpdate(
    val state: WeatherListState,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Incoming flags are ignored; the captured changed value with bit 0 set goes through
        // updateChangedFlags.
        WeatherList(state, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
