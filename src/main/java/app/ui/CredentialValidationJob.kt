/*
 * Checks the login form in the view model's uiState and starts a login only when both fields are
 * filled. An empty field sets its error flag, and the form is re-emitted on uiStateFlow without
 * sending any request. Otherwise sentFlow gets true, and a SafeLoginRequest built from the current
 * username and password is wrapped in a flow. Each result then goes first to LoginFlowCollector
 * and then to LoginResultHandler.
 */
package app.ui

import app.auth.login.AccountRepository
import app.auth.login.LoginFlowCollector
import app.auth.login.SafeLoginRequest

class CredentialValidationJob(
    private val viewModel: ForgotPasswordViewModel,
) : suspend (ac.z_2) -> Unit {
    override suspend fun invoke(scope: ac.z_2) {
        val form = viewModel.uiState
        val email = form.username
        val password = form.password as String
        val emailFilled = email.isNotEmpty()
        if (!emailFilled) {
            form.usernameError = true
        } else {
            form.usernameError = false
        }
        val passwordFilled = password.isNotEmpty()
        if (!passwordFilled) {
            form.passwordError = true
        } else {
            form.passwordError = false
        }
        // validated is set on both paths, so the error flags set above take effect even when the
        // login goes ahead.
        form.validated = true
        // Both fields are required before a login is attempted.
        if (!emailFilled || !passwordFilled) {
            viewModel.uiStateFlow.emit(form)
            return
        }
        viewModel.sentFlow.emit(true)
        val current = viewModel.uiState
        val repository = viewModel.repository
        val request = SafeLoginRequest(repository, current.username, current.password as String)
        val flow = AccountRepository.flowOf { request() }
        val collector = LoginFlowCollector(repository)
        val handler = LoginResultHandler(viewModel)
        flow.collect {
            collector.collect(it)
            handler(it)
        }
    }
}
