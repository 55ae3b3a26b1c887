// Replacement for the shrunken name u6.b_2: a material-icons holder (c = the back arrow of a screen title); hands on to it.
package u6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmField val c: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
