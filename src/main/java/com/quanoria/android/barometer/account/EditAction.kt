/*
 * Forwards the edited name and email, nulls included, to the view model's account use case in a
 * coroutine on viewModelScope, so invoking returns before the update finishes.
 */
package com.quanoria.android.barometer.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class EditAction(
  private val model: AccountDetailsViewModel,
) : (String?, String?) -> Unit {
  override fun invoke(
    name: String?,
    email: String?,
  ) {
    model.viewModelScope.launch {
      model.accountDetailsUseCase.update(email = email, username = name)
    }
  }
}
