/*
 * Builds a login screen in Compose. LoginRoute keeps the typed username, password and error flags
 * in remembered state and reads the loading flag from the view model's sentStateFlow. It passes
 * values down and callbacks up through LoginScreen, which shows either a progress indicator or
 * LoginForm. Edits travel back through onLoginField into LoginRoute, which updates its state so
 * the form recomposes with the new values. A blank field is flagged when login is pressed, and
 * after that first attempt it is re-checked on every edit.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.session.ScopedRepository as ScopedAccountRepository
import app.lifecycle.OnLifecycleEvent
import com.facebook.appevents.j_2
import app.navigation.RouteLauncher
import app.auth.register.FieldKind
import com.telvilor.coreui.R
import kotlinx.coroutines.launch

/**
 * Holds no input state of its own, only the dialog's visibility. Every value comes from the caller
 * and every action is reported through a callback.
 */
@Composable
fun LoginForm(
    username: String,
    password: String,
    emailError: Boolean,
    passwordError: Boolean,
    onFacebookLogin: () -> Unit,
    onGoogleLogin: () -> Unit,
    onLoginField: (FieldKind, String) -> Unit,
    onSendResetPassword: (String) -> Unit,
    onRegister: RouteLauncher,
    onLogin: () -> Unit,
    modifier: Modifier
) {

    // Plain remember, not rememberSaveable, so the dialog closes again after a configuration
    // change.
    val showForgotPasswordDialog = remember { mutableStateOf(false) }

    // Padding comes after verticalScroll, so it sits inside the scrolled content rather than
    // around the viewport.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // identifier + password fields
        CredentialFields(
            username = username,
            password = password,
            emailError = emailError,
            passwordError = passwordError,
            onField = onLoginField,
            modifier = Modifier
        )

        // Qualified with its package because an unqualified TextButton here resolves to the
        // text-and-icon composable used further down. A tap only sets the flag, and the dialog
        // itself is composed after the Column.
        androidx.compose.material3.TextButton(
            onClick = {
                showForgotPasswordDialog.value = true
            },
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            colors = ButtonDefaults.textButtonColors(contentColor = Color.White)
        ) {
            Text(text = stringResource(R.string.forgot_password))
        }

        // Validation happens in onLogin, supplied by LoginRoute, so this button is always enabled.
        LoginButton(
            text = stringResource(R.string.login),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            onClick = onLogin,
        )

        HorizontalDivider(
            modifier = Modifier.width(72.dp),
            thickness = 1.dp,
            color = Color.White.copy(alpha = 0.7f),
        )

        // footer copy
        Text(
            text = stringResource(R.string.not_a_member_yet),
            modifier = Modifier.padding(vertical = 8.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )

        // The Facebook, Google and register buttons only forward taps and carry no state.
        TextButton(
            text = stringResource(R.string.continue_with_facebook),
            iconRes = R.drawable.fb,
            modifier = Modifier.fillMaxWidth(),
            onClick = onFacebookLogin
        )

        TextButton(
            text = stringResource(R.string.continue_with_google),
            iconRes = R.drawable.google,
            modifier = Modifier.fillMaxWidth(),
            onClick = onGoogleLogin
        )

        TextButton(
            text = stringResource(R.string.register),
            iconRes = R.drawable.email_login,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onRegister() }
        )
    }

    // Placed outside the Column, so it is not part of the scrolling layout. onSend passes the
    // entered text straight to the caller without changing the visibility flag here.
    ForgotPasswordDialog(
        title = stringResource(R.string.forgot_password),
        label = stringResource(R.string.email),
        confirm = stringResource(R.string.ok),
        dismiss = stringResource(R.string.cancel),
        visible = showForgotPasswordDialog.value,
        onDismiss = { showForgotPasswordDialog.value = false },
        onSend = onSendResetPassword
    )
}

/**
 * Renders the two inputs, each tagged with its FieldKind. That way a single onField callback can
 * tell which value changed.
 */
@Composable
fun CredentialFields(
    username: String,
    password: String,
    emailError: Boolean,
    passwordError: Boolean,
    onField: (FieldKind, String) -> Unit,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The lambda forwards the field and value unchanged to onField.
        j_2.e(
            value = username,
            label = stringResource(R.string.email),
            imeActionNext = true,
            isError = emailError,
            onValueChange = { field, value -> onField(field, value) },
            field = FieldKind.EMAIL
        )
        j_2.e(
            value = password,
            label = stringResource(R.string.password),
            imeActionNext = false,
            isError = passwordError,
            onValueChange = { field, value -> onField(field, value) },
            field = FieldKind.PASSWORD
        )
    }
}

/**
 * Acts as the stateful entry point that connects the view model and the local form state to the
 * stateless LoginScreen.
 */
@Composable
fun LoginRoute(
    scopedAccountRepository: ScopedAccountRepository,
    launcher: RouteLauncher,
    modifier: Modifier = Modifier,
    viewModel: ForgotPasswordViewModel = hiltViewModel(),
) {
    // Social logins run in this composition-bound scope and are cancelled if the route leaves
    // composition.
    val scope = rememberCoroutineScope()

    viewModel.uiStateView.collectAsStateWithLifecycle()
    // While this is true, LoginScreen replaces the whole form with a spinner.
    val isLoading: Boolean by viewModel.sentStateFlow.collectAsStateWithLifecycle()

    // Input text lives here rather than in the view model, so it is lost on configuration change.
    var username by remember { mutableStateOf("") }
    var isUsernameError by remember { mutableStateOf(false) }
    var password by remember { mutableStateOf("") }
    var isPasswordError by remember { mutableStateOf(false) }
    // field errors are only re-checked while typing after a first login attempt
    var loginAttempted by remember { mutableStateOf(false) }

    LoginScreen(
        isLoading = isLoading,
        username = username,
        password = password,
        usernameError = isUsernameError,
        passwordError = isPasswordError,
        onFacebookLogin = { scope.launch { viewModel.facebookLogin(scopedAccountRepository) } },
        onGoogleLogin = { scope.launch { viewModel.googleLogin(scopedAccountRepository) } },
        onLoginField = { field, value ->
            when (field) {
                // Suppose a blank login attempt has been made. Typing "a" clears isUsernameError,
                // and deleting it back to "" sets it again. Before any attempt, the flag stays
                // false while typing.
                FieldKind.EMAIL -> {
                    username = value
                    if (loginAttempted) isUsernameError = value.isBlank()
                }
                // Follows the same rule as the email branch but for the password flag.
                FieldKind.PASSWORD -> {
                    password = value
                    if (loginAttempted) isPasswordError = value.isBlank()
                }
                else -> Unit
            }
        },
        onSendResetPassword = { viewModel.onResetPassword(it) },
        onLogin = {
            loginAttempted = true
            isUsernameError = username.isBlank()
            isPasswordError = password.isBlank()
            if (!isUsernameError && !isPasswordError) {
                // Reached only when both fields contain non-whitespace text, so an input like "  "
                // blocks the call. The flags are recomputed just before this check, which means a
                // previous error state cannot let a blank field through.
                viewModel.login(username, password)
            }
        },
        onRegister = launcher,
        modifier = modifier,
    )

    OnLifecycleEvent { _, _ -> }
}

/**
 * Chooses between the loading indicator and the form, passing every argument through unchanged.
 */
@Composable
fun LoginScreen(
    isLoading: Boolean,
    username: String,
    password: String,
    usernameError: Boolean,
    passwordError: Boolean,
    onFacebookLogin: () -> Unit,
    onGoogleLogin: () -> Unit,
    onLoginField: (FieldKind, String) -> Unit,
    onSendResetPassword: (String) -> Unit,
    onLogin: () -> Unit,
    onRegister: RouteLauncher,
    modifier: Modifier
) {
    // The early return drops LoginForm from composition while loading. Its remembered dialog flag
    // is discarded, so the dialog starts closed once loading ends.
    if (isLoading) {
        ProgressIndicator(modifier = modifier.fillMaxSize())
        return
    }

    LoginForm(
        username = username,
        password = password,
        emailError = usernameError,
        passwordError = passwordError,
        onFacebookLogin = onFacebookLogin,
        onGoogleLogin = onGoogleLogin,
        onLoginField = onLoginField,
        onSendResetPassword = onSendResetPassword,
        onLogin = onLogin,
        onRegister = onRegister,
        modifier = modifier,
    )
}
