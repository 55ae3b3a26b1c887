// Replacement for the shrunken name f1.g_2: androidx.compose.ui.text.AnnotatedString (b = text); hands on to it.
package f1

import androidx.compose.ui.text.AnnotatedString

typealias g_2 = AnnotatedString

val AnnotatedString.b: String get() = text
