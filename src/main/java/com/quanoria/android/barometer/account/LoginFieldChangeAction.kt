/*
 * Launches each login field edit as a coroutine on the view model's scope, where onLoginField
 * applies the new text to that field.
 */
package com.quanoria.android.barometer.account

import androidx.lifecycle.viewModelScope
import com.quanoria.android.barometer.account.model.LoginField
import kotlinx.coroutines.launch

internal class LoginFieldChangeAction(
  private val viewModel: LoginViewModel
) : Function2<LoginField, String, Unit> {
  override operator fun invoke(p0: LoginField, p1: String) {
    viewModel.viewModelScope.launch { onLoginField(p0,viewModel,p1) }
  }
}
