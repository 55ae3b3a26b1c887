package app.ui

import android.content.Context
import app.altimeter.ui.Alerter
import app.auth.login.AccountRepository
import app.auth.register.RegisterFormState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.barometer.flow.SettingsRepository

@HiltViewModel
internal class AccountViewModel @Inject constructor(
    internal val repository: AccountRepository,
    preferences: SettingsRepository,
    internal val localPreferences: Preferences?,
    internal val alerter: Alerter,
    @ApplicationContext internal val context: Context
) : androidx.lifecycle.ViewModel(){
    /**
     * The validator mutates this instance in place. formFlow starts out holding this same object.
     */
    internal var formState = RegisterFormState()
    internal val pendingFlow = MutableStateFlow<PendingRequest?>(null)
    internal val formFlow = MutableStateFlow<RegisterFormState>(formState)
    /**
     * Nullable, starting false; the validator sets it true once registration input passes.
     */
    internal val privacyAcceptedFlow = MutableStateFlow<Boolean?>(false)
    internal val marketingAcceptedFlow = MutableStateFlow<Boolean?>(false)
    /**
     * These expose the same mutable flows, not read-only views.
     */
    val privacyAccepted = privacyAcceptedFlow
    val marketingAccepted = marketingAcceptedFlow
}
