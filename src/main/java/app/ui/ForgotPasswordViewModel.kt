package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth.login.AccountRepository
import app.auth.register.RegisterState
import app.altimeter.ui.Alerter
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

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
     * With no type given, errorFlow is a MutableStateFlow<Nothing?> and can only hold null.
     */
    val errorFlow = MutableStateFlow(null)
    val sentFlow = MutableStateFlow(false)
    /**
     * These read-only views expose the mutable flows without allowing outside writes.
     */
    val sentStateFlow: StateFlow<Boolean> = sentFlow
    val uiStateView: StateFlow<RegisterState> = uiStateFlow
}
