/*
 * Forwards each result it receives, unchanged, to the view model's errorFlow.
 */
package app.ui

import app.error.ResultState as TokenResult

class CredentialEmitter(private val viewModel: ForgotPasswordViewModel) : suspend (TokenResult<*>) -> Unit {
    override suspend fun invoke(value: TokenResult<*>) {
        viewModel.errorFlow.emit(value)
    }
}
