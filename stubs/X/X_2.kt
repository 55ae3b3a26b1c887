// Replacement for the shrunken name X.X_2: Compose ui-text's internal ceilToInt (p); does the same.
package X

import kotlin.math.ceil

object X_2 {
    @JvmStatic
    fun p(value: Float): Int = ceil(value).toInt()
}
