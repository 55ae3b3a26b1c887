// Replacement for the shrunken name X.Y_2: androidx.compose.foundation.text.KeyboardActionScope (a = defaultKeyboardAction of an ImeAction value, 6 Next or 7 Done); hands on to it.
package X

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

typealias Y_2 = KeyboardActionScope

fun KeyboardActionScope.a(imeAction: Int) = defaultKeyboardAction(if (imeAction == 6) ImeAction.Next else ImeAction.Done)
