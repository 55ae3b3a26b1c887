// Stand-in for material3's internal NavigationRail content holder (shrunken app.barometer.ui.T3_2): its window insets and column content.
package app.barometer.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

class T3_2(val d: WindowInsets, val e: @Composable ColumnScope.() -> Unit)
