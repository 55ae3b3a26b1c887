package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the screens' top bars draw. */
object AppIcons {
    /** Opens the navigation menu. */
    @JvmField
    val navigationIcon: ImageVector = Icons.Filled.Menu

    /** Deletes measurements. */
    @JvmField
    val Delete: ImageVector = Icons.Filled.Delete
}
