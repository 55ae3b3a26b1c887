/*
 * Runs the default keyboard action for Next when another field follows, otherwise for Done, chosen
 * by the hasNext flag fixed at construction.
 */
package com.quanoria.android.barometer.account

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

internal class KeyboardActionHandler(
  private val hasNext: Boolean,
) : (KeyboardActionScope) -> Unit {
  override fun invoke(scope: KeyboardActionScope) = scope.defaultKeyboardAction(
    if (hasNext) ImeAction.Next else ImeAction.Done
  )
}
