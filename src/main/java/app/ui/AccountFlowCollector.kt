/*
 * Suspends while emitting an error result into the view model's error flow.
 */
package app.ui

import app.error.ErrorResult as ErrorEvent

suspend fun ForgotPasswordViewModel.emitErrorEvent(error: ErrorEvent) {
    errorFlow.emit(error)
}
