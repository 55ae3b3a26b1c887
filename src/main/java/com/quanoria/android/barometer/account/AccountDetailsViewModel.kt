/*
 * Exposes the stored account as screen state and handles editing and sign-out. The repository's
 * account stream is wrapped as Success and shared as a StateFlow that starts as Loading. onEdit
 * reads the current Success value, writes the new name and email through the repository and
 * reports the result through the alerter, while onLogout only asks the repository to sign out.
 */
package com.quanoria.android.barometer.account

import accountdata.AccountRepository
import accountentity.AccountEntity
import accountstate.AccountDetailsUIState
import alert.Alerter
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.barometer.altimeter.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import result.ResultError
import result.ResultSuccess

@HiltViewModel
class AccountDetailsViewModel @Inject constructor(
    private val repository: AccountRepository,
    private val alerter: Alerter,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Stays Loading until the repository first emits, and keeps the upstream collected for 5
     * seconds after the last collector leaves, so short gaps such as a rotation do not restart it.
     */
    val uiState: StateFlow<AccountDetailsUIState> = repository
        .getAccountObservable()
        .map(AccountDetailsUIState::Success)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = AccountDetailsUIState.Loading,
        )

    fun onEdit(name: String, em: String) {
        // While the state is still Loading the cast yields null, so the edit is dropped with no
        // alert.
        viewModelScope.launch {
            (uiState.value as? AccountDetailsUIState.Success)
                ?.account
                ?.let { account ->
                    // The loaded account is updated in place before it is sent.
                    account.name = name
                    account.email = em
                    // Each result the update emits shows one alert; a result that is neither
                    // success nor error shows none.
                    repository
                        .updateAccount(AccountEntity(account.id, account.uid, account.uid, name, em))
                        .collectLatest { result ->
                            if (result is ResultSuccess) {
                                alerter.success(R.string.user_has_been_updated)
                            } else if (result is ResultError) {
                                alerter.showError(R.string.error, R.string.unknown_error_occured, R.color.error, null)
                            }
                        }
                }
        }
    }

    fun onLogout() {
        viewModelScope.launch {
            repository.signOut()
        }
    }
}
