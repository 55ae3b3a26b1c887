// Replacement for the shrunken name app.barometer.ui.f6: androidx.compose.material3.Typography (fields a..o = its fifteen styles in order); hands on to it.
package app.barometer.ui

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias f6 = Typography

val Typography.c: TextStyle get() = displaySmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall

/** The unit style beside a bodyLarge value (guess: bodyMedium). */
fun Typography.a(): TextStyle = bodyMedium
