/*
 * Stores one WeatherItem call's item, click callback, modifier and masks so invoke can repeat that
 * call with a new Composer. It always sets the lowest bit of changed before updateChangedFlags,
 * and passes defaultFlags and modifier through unchanged.
 */
package com.quanoria.android.barometer.barometer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import model.ForecastItem

class WeatherItemBody(
    private val item: ForecastItem,
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        WeatherItem(
            item = item,
            onClick = onClick,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            defaultFlags = defaultFlags,
        )
    }
}
