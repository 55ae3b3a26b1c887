/*
 * Builds keyboard actions where any IME action runs Next's default when another field follows,
 * else Done's.
 */
package com.quanoria.android.barometer.account

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeAction

internal fun registerKeyboardActions(
    hasNext: Boolean
): KeyboardActions =
    KeyboardActions { defaultKeyboardAction(if (hasNext) ImeAction.Next else ImeAction.Done) }
