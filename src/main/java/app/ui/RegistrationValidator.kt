/*
 * Validates the view model's form state in place, then either publishes the errors or runs
 * registration. The email must be non-empty and match the platform pattern, and both passwords
 * must be non-empty and equal; wasValidation is set in either case.
 */
package app.ui

import android.util.Patterns
import app.auth.login.AccountRepository
import app.auth.login.LoginSyncCollector
import app.auth.login.SafeRegisterRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach

class RegistrationValidator(
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke() {
        val formState = viewModel.formState
        val isEmailValid: String? = formState.email
        var isValid = isEmailValid?.isNotEmpty() == true && Patterns.EMAIL_ADDRESS.matcher(isEmailValid).matches()

        formState.isEmailError = !isValid

        val password = formState.password
        if (password.isNullOrEmpty()) {
            formState.isPasswordError = true
            isValid = false
        } else {
            formState.isPasswordError = false
        }

        val password2 = formState.confirmPassword
        if (password2.isNullOrEmpty()) {
            formState.isConfirmPasswordError = true
            isValid = false
        } else {
            // A password of "abc" with a confirmation of "abd" sets this error and makes the form
            // invalid.
            formState.isConfirmPasswordError = password != password2
            isValid = isValid && password == password2
        }
        formState.wasValidation = true
        if (!isValid) {
            println("========= register 2")
            // Invalid input stops here, and no request is sent.
            viewModel.formFlow.emit(formState)
            return
        }
        println("========= register 3 ${viewModel.formState}")
        // Privacy acceptance is marked only after validation passes.
        viewModel.privacyAcceptedFlow.emit(true)


        // All three fields were already checked as non-empty above, so these returns do not fire
        // once validation has passed.
        val email = formState.email ?: return
        val passwordValue = formState.password ?: return
        val confirmPassword = formState.confirmPassword ?: return

        val registeredFlow = AccountRepository.flowOf(
            SafeRegisterRequest(viewModel.repository, email, passwordValue, confirmPassword)::invoke
        )

        val syncedFlow = registeredFlow.onEach(LoginSyncCollector(viewModel.repository)::collect)

        // Each result is first synced by LoginSyncCollector and then handled, and a newer result
        // cancels any handling still running for the previous one.
        syncedFlow.collectLatest { handleRegisterResult(viewModel, it) }
    }
}
