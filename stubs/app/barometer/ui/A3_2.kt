// Replacement for the shrunken name app.barometer.ui.A3_2: material3's NavigationBar dimensions (height 80 dp, item padding 8 dp).
package app.barometer.ui

import androidx.compose.ui.unit.dp

object A3_2 {
    val a = 80.dp
    val b = 8.dp
}
