package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.Alerter
import app.analytics.AnalyticsHelper
import app.auth.login.AccountRepository
import com.facebook.appevents.j_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel2
        @Inject
        constructor(
                val repository: AccountRepository,
                @JvmField val alerter: Alerter,
                val context: Context,
        ) : ViewModel() {
            // Becomes true after a successful request. Nothing in this class resets it to false.
            val requestSucceeded = MutableStateFlow(false)

            // Shows accountInfo only while a token is stored. A null result becomes Empty. onStart
            // makes the first collected value Empty; Loading appears only before collection.
            // Upstream stops five seconds after the last subscriber.
            val uiState: StateFlow<AccountUiState> =
                    combine(
                                    repository.loggedIn,
                                    repository.accountInfo,
                            ) { isLogin, info ->
                                if (isLogin) info else null
                            }
                            .onStart { emit(null) }
                            .map { info -> info?.let(::Success) ?: Empty }
                            .stateIn(
                                    viewModelScope,
                                    SharingStarted.WhileSubscribed(5_000L),
                                    Loading,
                            )

            fun logout() {
                // The event is logged before the logout coroutine is launched.
                com.facebook.appevents.j_2.y(AnalyticsHelper.instance, "ActionAccountLogout")
                viewModelScope.launch {
                    logoutCoroutine(this@AccountViewModel2)
                }
            }

            /** Sends the edited first name and surname of the shown user. */
            fun onEdit(firstName: String, surname: String) {
                viewModelScope.launch { sendRequestCoroutine(this@AccountViewModel2, firstName, surname) }
            }

            /** Asks the server to delete the account; requestSucceeded turns true when it agreed. */
            fun onRequestAccountDelete() {
                j_2.y(AnalyticsHelper.instance, "ActionAccountRequestDelete")
                viewModelScope.launch { collectFlowCoroutine(this@AccountViewModel2) }
            }

            /** Closes the deletion success dialog and logs out. */
            fun closeAccountDeleteSuccessDialog() {
                viewModelScope.launch { ResetStateCollector(this@AccountViewModel2) }
            }
        }
