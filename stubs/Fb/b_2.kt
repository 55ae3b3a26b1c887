// Replacement for the shrunken name Fb.b_2: an R8 lambda group of library code; kind 20 is the save half of material3's TimePickerState saver (hour, minute, 24-hour clock), through TimePickerState's public members, the saver's class being private to the library.
package Fb

import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.saveable.SaverScope

class b_2(private val kind: Int) : (SaverScope, Any?) -> Any? {
    override fun invoke(scope: SaverScope, value: Any?): Any? =
        (value as TimePickerState).let { listOf(it.hour, it.minute, it.is24hour) }
}
