// Replacement for the shrunken name app.barometer.ui.X5_2: androidx.compose.material3.TimePickerKt (a = TimePickerDefaults, j = TimePicker); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.barometer.ui

import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object X5_2 {
    @JvmField val a: TimePickerDefaults = TimePickerDefaults

    /** TimePicker(state, modifier, colors, layoutType). */
    @JvmStatic
    fun j(state: TimePickerState, modifier: Modifier, colors: TimePickerColors, layoutType: Int, composer: Composer, changed: Int) =
        compose(composer) { TimePicker(state, modifier, colors, TimePickerLayoutType(layoutType)) }
}
