/*
 * Holds the arguments of one WeatherListItem call and replays them when that item's scope
 * restarts, with the same item, modifier and defaults mask.
 */
package com.quanoria.android.barometer.weather

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import weatherlist.WeatherItemState

/** Recomposes a weather list item with its captured arguments. */
internal class WeatherListItemUpdate(
    val item: WeatherItemState,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags parameter is unused; bit 0 is set on the captured changed value before
        // updateChangedFlags.
        WeatherListItem(item, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
