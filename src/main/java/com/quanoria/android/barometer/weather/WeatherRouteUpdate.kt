/*
 * Holds the arguments of one WeatherRoute call and replays them on restart, keeping the same
 * modifier, view model and defaults mask.
 */
package com.quanoria.android.barometer.weather

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes the weather route with its captured arguments. */
internal class WeatherRouteUpdate(
    val modifier: Modifier,
    val model: WeatherViewModel,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is unused; bit 0 is set on the captured changed value before
        // updateChangedFlags.
        WeatherRoute(modifier, model, composer, updateChangedFlags(changed or 1), defaults)
    }
}
