// Replacement for the shrunken name app.barometer.ui.S3: material3's NavigationRail vertical padding (4 dp).
package app.barometer.ui

import androidx.compose.ui.unit.dp

object S3 {
    val a = 4.dp
}
