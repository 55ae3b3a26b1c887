/*
 * Function object that writes each new, possibly null, text value into the wrapped mutable state.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.MutableState

internal class FirstTextStateUpdater(
  private val textState: MutableState<String?>,
) : (String?) -> Unit {
  override fun invoke(newText: String?) {
    textState.value = newText
  }
}
