/*
 * Click handler for the Google sign-in button. It logs an analytics event first, then launches
 * googleLogin in the supplied coroutine scope with both view models.
 */
package com.quanoria.android.barometer.account

import accountscope.AccountViewModel
import analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.EventLogger

internal class GoogleLoginAction(
  private val viewModel: LoginViewModel,
  private val scopedRepository: AccountViewModel,
  private val coroutineScope: CoroutineScope
) : Function0<Unit> {
  override fun invoke() {
    EventLogger.logEvent(Analytics.instance, "Barometer_Account_GoogleLogin")
    coroutineScope.launch{ googleLogin(scopedRepository,viewModel)}
  }
}
