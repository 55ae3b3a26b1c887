/*
 * Logs the logout analytics event synchronously, then launches the view model's logout use case on
 * viewModelScope, so the event is recorded before the logout coroutine even starts.
 */
package com.quanoria.android.barometer.account

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tracking.EventLogger

internal class LogoutAction(
  private val model: AccountDetailsViewModel,
) : () -> Unit {
  override fun invoke() {
    EventLogger.log(Analytics.tracker, "Barometer_Account_Logout")
    model.viewModelScope.launch {
      model.logoutUseCase()
    }
  }
}
