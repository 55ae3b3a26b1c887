// Stand-in for two icons of material-icons-extended (not on the class path): plain placeholders from the core set.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Sensors: ImageVector get() = Icons.Filled.LocationOn
val Icons.Filled.DataThresholding: ImageVector get() = Icons.Filled.DateRange
