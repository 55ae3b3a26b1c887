package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ResultState
import app.session.ScopedRepository
import app.auth.login.AccountRepository
import app.auth.register.RegisterState
import app.altimeter.ui.Alerter
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    val repository: AccountRepository,
    val alerter: Alerter,
    val context: Context
) : ViewModel() {

    /**
     * uiStateFlow is seeded with this instance; reassigning uiState does not update the flow by
     * itself.
     */
    var uiState = RegisterState("", false, "", false, false)
    val uiStateFlow = MutableStateFlow(uiState)
    /**
     * The last result of a log-in (regular or social), null before the first.
     */
    val errorFlow = MutableStateFlow<ResultState<*>?>(null)
    val sentFlow = MutableStateFlow(false)
    /**
     * These read-only views expose the mutable flows without allowing outside writes.
     */
    val sentStateFlow: StateFlow<Boolean> = sentFlow
    val uiStateView: StateFlow<RegisterState> = uiStateFlow

    /** Logs in with the email and password (both already checked as filled by the screen). */
    fun login(username: String, password: String) {
        uiState.username = username
        uiState.password = password
        viewModelScope.launch { CredentialValidationJob(this@ForgotPasswordViewModel)(this) }
    }

    /** Asks the server to send a new password to [email]. */
    fun onResetPassword(email: String) {
        viewModelScope.launch { sendPasswordReset(email) }
    }

    /** Logs in with Facebook, exchanging its token with the server; returns when the log-in flow ends. */
    suspend fun facebookLogin(scopedAccountRepository: ScopedRepository) =
        coroutineScope { LoginFlowJob(scopedAccountRepository, this@ForgotPasswordViewModel)(this) }

    /** Logs in with Google, exchanging its ID token with the server; returns when the sign-in flow ends. */
    suspend fun googleLogin(scopedAccountRepository: ScopedRepository) =
        coroutineScope { FetchDataJob(scopedAccountRepository, this@ForgotPasswordViewModel)(this) }
}
