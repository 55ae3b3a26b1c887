/*
 * Click handler for the sign-in button. It logs an analytics event and runs onLogin in the view
 * model's own scope, so clearing the view model cancels it.
 */
package com.quanoria.android.barometer.account

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.EventLogger

internal class LoginAction(
  private val viewModel: LoginViewModel
) : Function0<Unit> {
  override fun invoke() {
    EventLogger.logEvent(Analytics.instance, "Barometer_Account_Login")
    viewModel.viewModelScope.launch { onLogin(viewModel) }
  }
}
