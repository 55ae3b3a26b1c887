package app.ui

import app.error.ErrorEvent

/**
 * Suspends like emit, so it must be called from a coroutine.
 */
suspend fun ForgotPasswordViewModel.emitErrorEvent(error: ErrorEvent) {
    errorFlow.emit(error)
}
