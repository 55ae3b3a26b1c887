/*
 * Builds a Compose registration form with email, password and confirm fields, Terms and Privacy
 * links and a register button. RegisterRoute keeps the text and error flags in remembered mutable
 * state and wraps the holders in a RegisterState. RegisterLayout and RegisterScreen receive only
 * plain values, and field edits flow back up through the RegisterState setters. Pressing register
 * recomputes all three error flags and calls viewModel.register only if every check passes. Two
 * flows collected from the view model drive the progress spinner and the exit through
 * onBackClicked.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.util.Patterns
import androidx.hilt.navigation.compose.hiltViewModel
import com.facebook.appevents.j_2
import com.telvilor.coreui.R
import app.auth.register.FieldKind

/**
 * Holds no state of its own. Every value and callback comes from the caller, so it shows whatever
 * RegisterRoute last passed down.
 */
@Composable
fun RegisterScreen(
    username: String,
    password: String,
    confirmPassword: String,
    emailError: Boolean,
    passwordError: Boolean,
    confirmError: Boolean,
    state: RegisterState,
    onRegister: () -> Unit,
    onTerms: () -> Unit,
    onPrivacy: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes after verticalScroll, so the 16dp inset sits inside the scrolled content and
    // moves with it.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RegisterFields(username, password, confirmPassword, emailError, passwordError, confirmError, state)
        // Links to Terms of Service and Privacy Policy
        TextButton(onClick = onTerms, modifier = Modifier.fillMaxWidth().padding(top = 4.dp), colors = ButtonDefaults.textButtonColors(contentColor = androidx.compose.ui.graphics.Color.White)) { Text("Terms of Service") }
        TextButton(onClick = onPrivacy, modifier = Modifier.fillMaxWidth().padding(top = 4.dp), colors = ButtonDefaults.textButtonColors(contentColor = androidx.compose.ui.graphics.Color.White)) { Text("Privacy Policy") }
        // ActionButton receives the localized register label and passes clicks to onRegister,
        // which runs the validation in RegisterRoute.
        ActionButton(stringResource(R.string.register), onRegister, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
    }
}

/**
 * Shows the three inputs, passing each one its current text, localized label, FieldKind, a boolean
 * flag and its error flag.
 */
@Composable
fun RegisterFields(
    username: String,
    password: String,
    confirmPassword: String,
    emailError: Boolean,
    passwordError: Boolean,
    confirmError: Boolean,
    state: RegisterState,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The callback's first argument (the field kind) is ignored; only the new text is stored.
        j_2.e(username, stringResource(R.string.email), FieldKind.EMAIL, true, emailError, { _, value -> state.setEmail(value) })
        j_2.e(password, stringResource(R.string.password), FieldKind.PASSWORD, true, passwordError, { _, value -> state.setPassword(value) })
        // The confirm field passes false in the fourth argument, where the email and password
        // fields pass true.
        j_2.e(confirmPassword, stringResource(R.string.confirm_password), FieldKind.CONFIRM, false, confirmError, { _, value -> state.setConfirm(value) })
    }
}

@Composable
fun RegisterRoute(
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AccountViewModel = hiltViewModel()
) {
    val scope = rememberCoroutineScope()
    // The spinner is driven by privacyAccepted and the exit by marketingAccepted. Collecting them
    // recomposes this route whenever either flow emits.
    val isLoading = viewModel.privacyAccepted.collectAsState()
    val registered = viewModel.marketingAccepted.collectAsState()
    val username = remember { mutableStateOf("") }
    val emailError = remember { mutableStateOf(false) }
    val password = remember { mutableStateOf("") }
    val passwordError = remember { mutableStateOf(false) }
    val confirmPassword = remember { mutableStateOf("") }
    val confirmError = remember { mutableStateOf(false) }
    val submitted = remember { mutableStateOf(false) }
    val onTerms = viewModel::onTerms
    val onPrivacy = viewModel::onPrivacy
    // A new RegisterState is built on every recomposition, but it wraps the same remembered
    // holders, so typed text survives.
    val state = RegisterState(scope, username, password, confirmPassword, submitted, emailError, passwordError, confirmError)
    val onRegister = {
        submitted.value = true
        emailError.value = !Patterns.EMAIL_ADDRESS.matcher(username.value).matches()
        passwordError.value = password.value.isBlank()
        confirmError.value = confirmPassword.value != password.value
        if (!emailError.value && !passwordError.value && !confirmError.value) {
            // Reached only when all three flags are false.
            viewModel.register(username.value, password.value)
        }
    }
    // Reading each .value here subscribes the route to those holders, so edits recompose the whole
    // tree.
    RegisterLayout(
        isLoading.value == true,
        username.value,
        password.value,
        confirmPassword.value,
        emailError.value,
        passwordError.value,
        confirmError.value,
        state,
        onRegister,
        onTerms,
        onPrivacy,
        onBackClicked,
        modifier
    )
    // Leave the screen once registration has completed
    LaunchedEffect(registered.value) {
        // The effect restarts whenever registered.value changes, and only a value of true leaves
        // the screen.
        if (registered.value == true) {
            onBackClicked()
        }
    }
}

/**
 * Wraps the form in a Scaffold with a Back button as its top bar and a transparent container. The
 * form is centred in a Box inside the scaffold padding.
 */
@Composable
fun RegisterLayout(
    isLoading: Boolean,
    username: String,
    password: String,
    confirmPassword: String,
    emailError: Boolean,
    passwordError: Boolean,
    confirmError: Boolean,
    state: RegisterState,
    onRegister: () -> Unit,
    onTerms: () -> Unit,
    onPrivacy: () -> Unit,
    onBackClicked: () -> Unit,
    modifier: Modifier
) {
    Scaffold(
        topBar = {
            TextButton(onClick = onBackClicked) { Text("Back") }
        },
        containerColor = androidx.compose.ui.graphics.Color.Transparent
    ) { innerPadding ->
        Box(modifier = modifier.padding(innerPadding), contentAlignment = Alignment.Center) {
            RegisterScreen(username, password, confirmPassword, emailError, passwordError, confirmError, state, onRegister, onTerms, onPrivacy)
            // Box draws its children in order, so the spinner is drawn over the centred form while
            // loading.
            if (isLoading) {
                CircularProgressIndicator()
            }
        }
    }
}
