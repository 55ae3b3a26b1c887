/*
 * Sends a password-reset request for an email and reports the outcome through the alerter. The
 * call is bracketed by sentFlow, so observers can tell while a request is in flight.
 */
package app.ui

import app.alerts.showMessage
import app.altimeter.ui.DialogMessenger as AlerterImpl
import app.auth.error.NotRegisteredError
import app.error.ErrorResult
import app.error.SuccessResult
import com.telvilor.coreui.R

suspend fun ForgotPasswordViewModel.sendPasswordReset(email: String) {
    // Set true before the repository call and set back to false after the result is handled.
    sentFlow.emit(true)

    // A NotRegisteredError shows the not-registered text and passes no exception on; any other
    // error shows the server error and passes its exception; any other result type shows nothing.
    when (val result = repository.resetPassword(email)) {
        is SuccessResult -> {
            alerter.showMessage(
                "",
                context.getString(R.string.new_password_sent),
                com.quanoria.android.apps.webcam.coredesignsystem.R.color.success
            )
        }
        is ErrorResult -> {
            (alerter as AlerterImpl).showMessage(
                R.string.error,
                when (result.exception) {
                    is NotRegisteredError -> R.string.wrong_email_not_registered
                    else -> R.string.server_error
                },
                com.quanoria.android.apps.webcam.coredesignsystem.R.color.error,
                when (result.exception) {
                    is NotRegisteredError -> null
                    else -> result.exception
                }
            )
        }
        else -> {}
    }
    sentFlow.emit(false)
}
