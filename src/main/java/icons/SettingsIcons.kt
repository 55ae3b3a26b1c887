/*
 * Gives each row of the settings list its icon from Material's filled set. Every property is a
 * getter that reads the library's icon on each access and stores nothing itself. Nine row kinds
 * are covered, each with a different icon, so a new kind of row needs its own property here.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the settings list's rows, one per kind of row. */
object SettingsIcons {
    val premium: ImageVector get() = Icons.Filled.Star
    val removeAds: ImageVector get() = Icons.Filled.Clear
    val pressureUnit: ImageVector get() = Icons.Filled.Settings
    val notifications: ImageVector get() = Icons.Filled.Notifications
    val wear: ImageVector get() = Icons.Filled.Send
    val language: ImageVector get() = Icons.Filled.Build
    val privacyOptions: ImageVector get() = Icons.Filled.Lock
    val whatsNew: ImageVector get() = Icons.Filled.Refresh
    val version: ImageVector get() = Icons.Filled.Info
}
