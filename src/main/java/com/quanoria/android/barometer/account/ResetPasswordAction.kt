/*
 * Handles a password reset request for an email string. It always logs an analytics event, then
 * either shows an error alert or launches onResetPassword on the view model's scope.
 */
package com.quanoria.android.barometer.account

import alert.AlertPresenter
import analytics.Analytics
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.quanoria.android.barometer.altimeter.R
import kotlinx.coroutines.launch
import logging.EventLogger

internal class ResetPasswordAction(
  private val viewModel: LoginViewModel
) : Function1<String, Unit> {
  override operator fun invoke(p0: String) {
    EventLogger.logEvent(Analytics.instance, "Barometer_Account_ResetPassword")
    // An empty string does nothing beyond logging the event.
    if (p0.isNotEmpty()) {
        if (TextUtils.isEmpty(p0) || !Patterns.EMAIL_ADDRESS.matcher(p0).matches()) {
            (viewModel.alerter as AlertPresenter).show(
                R.string.error,
                R.string.incorrect_email,
                R.color.error,
                null
            )
        } else {
            viewModel.viewModelScope.launch { onResetPassword(viewModel,p0) }
        }
    }
  }
}
