// Replacement for the shrunken name t2.b_2: androidx.glance.text.FontWeight(weight) (Glance knows 400, 500 and 700).
package t2

import androidx.glance.text.FontWeight

fun b_2(weight: Int): FontWeight = when (weight) {
    700 -> FontWeight.Bold
    500 -> FontWeight.Medium
    else -> FontWeight.Normal
}
