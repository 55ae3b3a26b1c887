// Replacement for the shrunken name k1.z_2: androidx.compose.ui.text.input.TextFieldValue (b = selection, packed; c = composition); hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package k1

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias z_2 = TextFieldValue

val TextFieldValue.b: Long get() = selection.packedValue
val TextFieldValue.c: TextRange? get() = composition
