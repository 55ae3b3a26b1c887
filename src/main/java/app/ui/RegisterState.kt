/*
 * Sends each register-form edit to formFieldUpdater on the given coroutine scope. It passes every
 * field and error state, so the updater can change any of them.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.auth.register.FieldKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The register form's fields and error flags; each edit goes through [formFieldUpdater]. */
class RegisterState(
    private val scope: CoroutineScope,
    private val email: MutableState<String>,
    private val password: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val validating: MutableState<Boolean>,
    private val emailError: MutableState<Boolean>,
    private val passwordError: MutableState<Boolean>,
    private val confirmError: MutableState<Boolean>,
) {
    /**
     * The three setters differ only in the FieldKind they pass.
     */
    fun setEmail(value: String) = set(FieldKind.EMAIL, value)

    fun setPassword(value: String) = set(FieldKind.PASSWORD, value)

    fun setConfirm(value: String) = set(FieldKind.CONFIRM, value)

    /**
     * Each call launches a separate coroutine on scope, and set returns without waiting for the
     * update.
     */
    private fun set(field: FieldKind, value: String) {
        scope.launch {
            formFieldUpdater(field, value, email, password, confirmPassword, validating, emailError, passwordError, confirmError)
        }
    }
}
