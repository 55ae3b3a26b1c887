package app.ui

import app.auth.register.RequestData

/** What the account screen shows: nothing (no user), a spinner, or the user. */
sealed interface AccountUiState

object Empty : AccountUiState

object Loading : AccountUiState

class Success(val data: RequestData) : AccountUiState
