/*
 * Holds registration screen state: register fills the form state and launches the validator, which
 * mutates it and reports through these flows, and two actions open legal pages through the alert
 * manager.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.alerts.AlertManager
import app.error.ApiResult as PendingRequest
import app.altimeter.ui.Alerter
import app.auth.login.AccountRepository
import app.auth.register.RegisterFormState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.barometer.flow.SettingsRepository

@HiltViewModel
class AccountViewModel @Inject constructor(
    internal val repository: AccountRepository,
    preferences: SettingsRepository,
    internal val localPreferences: AlertManager,
    internal val alerter: Alerter,
    @ApplicationContext internal val context: Context
) : androidx.lifecycle.ViewModel(){
    /**
     * This is replaced on each register call, and the validator mutates this instance in place and
     * then emits it to formFlow.
     */
    internal var formState = RegisterFormState(null, false, null, false, null, false, false)
    internal val pendingFlow = MutableStateFlow<PendingRequest<*>?>(null)
    internal val formFlow = MutableStateFlow<RegisterFormState>(formState)
    internal val privacyAcceptedFlow = MutableStateFlow<Boolean?>(false)
    internal val marketingAcceptedFlow = MutableStateFlow<Boolean?>(false)
    /**
     * These are the same mutable instances as the internal flows, not read-only views, so holders
     * can also write to them.
     */
    val privacyAccepted = privacyAcceptedFlow
    val marketingAccepted = marketingAcceptedFlow

    /** Registers with the email and password (the screen has checked the confirmation equals it). */
    fun register(email: String, password: String) {
        // The password fills both password slots, so the validator's equality check passes
        // whenever the password is non-empty.
        formState = RegisterFormState(email, false, password, false, password, false, false)
        viewModelScope.launch { RegistrationValidator(this@AccountViewModel)() }
    }

    /** Opens the terms of use in the browser. */
    fun onTerms() = localPreferences.intentTask(view("https://vendor.example/legal/terms/barometer.html"))

    /** Opens the privacy policy in the browser. */
    fun onPrivacy() = localPreferences.intentTask(view("https://vendor.example/legal/privacy/barometer"))

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity context
     * such as the injected application one.
     */
    private fun view(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
