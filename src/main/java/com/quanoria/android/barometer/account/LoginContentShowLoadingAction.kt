/*
 * Sets the shared Boolean state to true, and composables that read it recompose with the new
 * value.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.MutableState

internal class LoginContentShowLoadingAction(
  private val state: MutableState<Boolean>
) : Function0<Unit> {
  override fun invoke() {
    state.value = true
  }
}
