// Replacement for the shrunken name f0.j_2: material3's internal dialog width bounds (min 280 dp, max 560 dp).
package f0

import androidx.compose.ui.unit.dp

object j_2 {
    val a = 280.dp
    val b = 560.dp
}
