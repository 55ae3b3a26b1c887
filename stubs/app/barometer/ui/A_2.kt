// Replacement for the shrunken name app.barometer.ui.A_2: androidx.compose.material3.ButtonDefaults (c = MinWidth, d = MinHeight, as dp values); hands on to it.
package app.barometer.ui

import androidx.compose.material3.ButtonDefaults

object A_2 {
    @JvmField val c: Float = ButtonDefaults.MinWidth.value
    @JvmField val d: Float = ButtonDefaults.MinHeight.value
}
