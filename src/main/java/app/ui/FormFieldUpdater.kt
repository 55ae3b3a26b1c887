/*
 * Stores a typed value in the field chosen by mode. While validating is set, it then recomputes
 * all three error flags from the current field values.
 */
package app.ui

import android.text.TextUtils
import android.util.Patterns
import androidx.compose.runtime.MutableState
import app.auth.register.FieldKind

suspend fun formFieldUpdater(
        mode: FieldKind,
        value: String,
        email: MutableState<String>,
        password: MutableState<String>,
        confirmPassword: MutableState<String>,
        validating: MutableState<Boolean>,
        emailError: MutableState<Boolean>,
        passwordError: MutableState<Boolean>,
        confirmError: MutableState<Boolean>
) {
    when (mode) {
        FieldKind.EMAIL -> email.value = value
        FieldKind.PASSWORD -> password.value = value
        FieldKind.CONFIRM -> confirmPassword.value = value
    }
    // When validating is false, only the field value changes and the error flags keep their
    // previous values.
    if (validating.value) {
        val emailVal = email.value
        // An email that is empty or does not match Android's email address pattern is invalid, so
        // "a@" is flagged.
        val emailInvalid =
                if (TextUtils.isEmpty(emailVal) ||
                                !Patterns.EMAIL_ADDRESS.matcher(emailVal).matches()
                ) true else false
        emailError.value = emailInvalid
        val passwordInvalid = if (password.value.isEmpty()) true else false
        passwordError.value = passwordInvalid
        // Confirm is invalid when it is empty or differs from password, so "abc" against "abd"
        // sets confirmError.
        val confirmInvalid =
                if (confirmPassword.value.isEmpty() ||
                                password.value != confirmPassword.value
                ) true else false
        confirmError.value = confirmInvalid
        validating.value = true
    }
}
