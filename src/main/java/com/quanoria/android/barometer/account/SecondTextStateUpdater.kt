/*
 * Function object that stores each new, possibly null, text value in the wrapped mutable state.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.MutableState

internal class SecondTextStateUpdater(
  private val textState: MutableState<String?>,
) : (String?) -> Unit {
  override fun invoke(newText: String?) {
    textState.value = newText
  }
}
