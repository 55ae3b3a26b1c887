// Stand-in for material3's internal top app bar actions holder (shrunken app.barometer.ui.E4_2): the actions row content.
package app.barometer.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class E4_2(val g: @Composable RowScope.() -> Unit)
