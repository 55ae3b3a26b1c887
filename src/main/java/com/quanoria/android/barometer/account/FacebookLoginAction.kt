/*
 * Click handler for the Facebook sign-in button. It logs an analytics event first, then starts
 * facebookLogin in the caller's coroutine scope with the account and login view models.
 */
package com.quanoria.android.barometer.account

import accountscope.AccountViewModel
import analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.EventLogger

internal class FacebookLoginAction(
  private val viewModel: LoginViewModel,
  private val scopedRepository: AccountViewModel,
  private val coroutineScope: CoroutineScope
) : Function0<Unit> {
  override fun invoke() {
    EventLogger.logEvent(Analytics.instance, "Barometer_Account_FacebookLogin")
    coroutineScope.launch{ facebookLogin(scopedRepository,viewModel)}
  }
}
