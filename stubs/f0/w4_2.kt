// Replacement for the shrunken name f0.w4_2: material3's ShapeKeyTokens value lookup (b = the shape of a token; CornerFull is a circle).
package f0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

object w4_2 {
    @JvmStatic
    fun b(token: Any?, composer: Composer): Shape = CircleShape
}
