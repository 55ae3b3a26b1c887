/*
 * Sets the shared Boolean state to false, and composables that read it recompose with the new
 * value.
 */
package com.quanoria.android.barometer.account

import androidx.compose.runtime.MutableState

internal class LoginContentHideLoadingAction(
  private val state: MutableState<Boolean>
) : Function0<Unit> {
  override fun invoke() {
    state.value = false
  }
}
