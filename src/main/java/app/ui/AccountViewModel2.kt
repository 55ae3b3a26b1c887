package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altimeter.ui.Alerter
import app.analytics.AnalyticsConfig
import app.auth.login.AccountRepository
import app.auth.register.RegisterForm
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
                val alerter: Alerter,
                val context: Context,
        ) : ViewModel() {
            // Becomes true after a successful request. Nothing in this class resets it to false.
            val requestSucceeded = MutableStateFlow(false)

            // Shows accountInfo only when a stored user exists. A null result becomes a fresh
            // RegisterState. onStart makes the first collected value a RegisterState;
            // AccountDeleteState appears only before collection. Upstream stops five seconds after
            // the last subscriber.
            val uiState: StateFlow<Any> =
                    combine(
                                    repository.userStore.dataStore.data.map { it != null },
                                    repository.accountInfo,
                            ) { isLogin, info ->
                                if (isLogin) info else null
                            }
                            .onStart { emit(null) }
                            .map { info -> info ?: RegisterState(RegisterForm()) }
                            .stateIn(
                                    viewModelScope,
                                    SharingStarted.WhileSubscribed(5_000L),
                                    AccountDeleteState,
                            )

            fun logout() {
                // The event is logged before the logout coroutine is launched.
                com.facebook.appevents.j_2.y(AnalyticsConfig.logger, "ActionAccountLogout")
                viewModelScope.launch {
                    logoutCoroutine(this@AccountViewModel2)
                }
            }
        }
