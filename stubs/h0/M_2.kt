// Replacement for the shrunken name h0.M_2: material3's NavigationRail container width token (80 dp).
package h0

import androidx.compose.ui.unit.dp

object M_2 {
    val a = 80.dp
}
