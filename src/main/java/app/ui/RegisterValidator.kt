/*
 * Validates a registration form held in Compose states and, when every check passes, stores a
 * snapshot in the view model and launches the registration task. Each field's error flag is
 * written on every call, so all problems show at once rather than stopping at the first.
 */
package app.ui

import android.text.TextUtils
import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.auth.register.RegisterFormState
import kotlinx.coroutines.launch

class RegisterValidator(
    @JvmField val viewModel: RegisterViewModel,
    @JvmField val emailField: MutableState<String>,
    @JvmField val emailError: MutableState<Boolean>,
    @JvmField val passwordField: MutableState<String>,
    @JvmField val passwordError: MutableState<Boolean>,
    @JvmField val confirmField: MutableState<String>,
    @JvmField val confirmError: MutableState<Boolean>,
    @JvmField val termsAccepted: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val email = emailField.value
        // fieldsValid carries the email and password results, and it only reaches valid through
        // the confirm check.
        var fieldsValid: Boolean
        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailError.value = false
            fieldsValid = true
        } else {
            emailError.value = true
            fieldsValid = false
        }
        val password = passwordField.value
        if (password != null && password.length != 0) {
            passwordError.value = false
        } else {
            passwordError.value = true
            fieldsValid = false
        }
        var valid = false
        val confirm = confirmField.value
        if (confirm != null && confirm.length != 0) {
            // Example: password "abc" with confirm "abd" sets confirmError and leaves valid false,
            // so nothing is launched even with a good email.
            if (passwordField.value != confirmField.value) {
                confirmError.value = true
            } else {
                confirmError.value = false
                valid = fieldsValid
            }
        } else {
            confirmError.value = true
        }
        // Set to true on every call, before the valid check, so any stored snapshot carries true.
        termsAccepted.value = true
        if (valid) {
            viewModel.formState = RegisterFormState(
                email = emailField.value,
                emailError = emailError.value,
                password = passwordField.value,
                passwordError = passwordError.value,
                confirmPassword = confirmField.value,
                confirmPasswordError = confirmError.value,
                termsAccepted = termsAccepted.value,
            )
            com.facebook.appevents.j_2.y(Analytics.logger, "ActionAccountRegistration")
            println("========= register")
            viewModel.viewModelScope.launch(block = RegisterTask(viewModel, null))
        }

        return Unit
    }
}
