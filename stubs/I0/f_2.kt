// Replacement for the shrunken name I0.f_2: androidx.compose.ui.graphics.vector.ImageVector; hands on to it.
package I0

import androidx.compose.ui.graphics.vector.ImageVector

typealias f_2 = ImageVector
