package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The step buttons' icons: one step up, one step down. */
val PlusIcon: ImageVector get() = Icons.Filled.Add
val MinusIcon: ImageVector get() = Icons.Filled.KeyboardArrowDown
