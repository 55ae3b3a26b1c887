// Replacement for the shrunken name androidx.compose.material3.w_2 (world B): IconKt (b = Icon of an
// ImageVector), called with an explicit composer and default-argument mask; hands on to it.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import y0.emit

object w_2 {
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer?, changed: Int, default: Int,
    ) = composer.emit {
        Icon(
            imageVector,
            contentDescription,
            if (default and 4 != 0) Modifier else modifier!!,
            if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
        )
    }
}
