/*
 * Lays out the registration area inside the scaffold padding and, depending on loading, composes
 * either a loading call or the registration form. Field values, error flags and callbacks go
 * straight to RegisterScreen.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.v1_2

@Composable
fun ScreenContent(
        modifier: Modifier,
        innerPadding: PaddingValues,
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
    // Only the top of innerPadding becomes padding. consumeWindowInsets then marks all of
    // innerPadding as used, so inset-aware children do not add it again.
    Box(
            modifier = modifier
                    .padding(top = innerPadding.calculateTopPadding())
                    .consumeWindowInsets(innerPadding)
                    .fillMaxSize(),
    ) {
        // While loading is true, RegisterScreen is not composed, so the fields and their error
        // flags are not shown.
        if (loading) {
            v1_2.a(modifier.fillMaxSize(), 0f)
        } else {
            RegisterScreen(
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
}
