// Replacement for the shrunken name W.e_2: androidx.compose.foundation.shape.RoundedCornerShapeKt (a = CircleShape / RoundedCornerShape(size), c = RoundedCornerShape(topStart, topEnd)); hands on to it.
package W

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic fun c(topStart: Float, topEnd: Float): RoundedCornerShape = RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)
}
