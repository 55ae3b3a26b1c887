/*
 * Handles one login result. It clears the sending state, shows a dialog on failure and always
 * forwards the result to errorFlow. Success and failure both emit false on sentFlow, and any other
 * kind of result leaves it unchanged. On failure, a LoginError selects wrong_email_or_password,
 * and any other exception selects error_while_logging with that exception attached to the dialog.
 */
package app.ui

import app.altimeter.ui.DialogMessenger
import app.error.ResultState as TokenResult
import app.error.ErrorResult as TokenFailure
import app.error.TokenResult as TokenSuccess
import app.units.LoginError
import com.telvilor.coreui.R

class LoginResultHandler(private val viewModel: ForgotPasswordViewModel) : suspend (TokenResult<*>) -> Unit {
    override suspend fun invoke(value: TokenResult<*>) {
        val isSuccess = value is TokenSuccess
        if (isSuccess) {
            viewModel.sentFlow.emit(false)
        }
        if (value is TokenFailure) {
            viewModel.sentFlow.emit(false)
            val reason = value.exception
            // Wrong credentials get their own message and are not passed on as an error.
            val passwordError = reason is LoginError
            val messageId = if (passwordError) R.string.wrong_email_or_password else R.string.error_while_logging
            val titleId = R.string.error
            val textColorId = com.quanoria.android.apps.webcam.coredesignsystem.R.color.error
            (viewModel.alerter as DialogMessenger).showMessage(
                titleId,
                messageId,
                textColorId,
                if (passwordError) null else reason,
            )
        }
        // This runs for every result kind, after any dialog has been shown.
        viewModel.errorFlow.emit(value)
    }
}
