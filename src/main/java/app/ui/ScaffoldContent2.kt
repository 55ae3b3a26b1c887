/*
 * Draws the registration screen content on a gradient background, passing every argument to
 * ScreenContent unchanged.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.compose.GradientBackground

/**
 * Holds no state of its own. The field values, error flags and loading flag all come from the
 * caller, and the three change callbacks take no arguments.
 */
@Composable
fun ScaffoldContent2(
        innerPadding: PaddingValues,
        modifier: Modifier,
        loading: Boolean,
        email: String,
        password: String,
        confirmPassword: String,
        emailError: Boolean,
        passwordError: Boolean,
        confirmError: Boolean,
        callbacks: RegisterCallbacks,
        onEmailChanged: () -> Unit,
        onPasswordChanged: () -> Unit,
        onConfirmChanged: () -> Unit,
) {
    GradientBackground {
        // innerPadding is passed on rather than applied here, because ScreenContent uses its top
        // part and consumes the insets.
        ScreenContent(
                modifier = modifier,
                innerPadding = innerPadding,
                loading = loading,
                email = email,
                password = password,
                confirmPassword = confirmPassword,
                emailError = emailError,
                passwordError = passwordError,
                confirmError = confirmError,
                callbacks = callbacks,
                onEmailChanged = onEmailChanged,
                onPasswordChanged = onPasswordChanged,
                onConfirmChanged = onConfirmChanged,
        )
    }
}
