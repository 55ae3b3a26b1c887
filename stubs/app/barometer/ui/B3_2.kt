// Stand-in for material3's internal NavigationBar content holder (shrunken app.barometer.ui.B3_2): its window insets and row content.
package app.barometer.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

class B3_2(val e: WindowInsets, val f: @Composable RowScope.() -> Unit)
