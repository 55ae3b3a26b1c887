/*
 * Hides the premium dialog by emitting false, then records the reset.
 */
package app.callbacks

class ResetPendingStateCoroutine internal constructor(private val viewModel: StatusViewModel) {
    suspend operator fun invoke() {
        viewModel.pendingState.emit(false)
        viewModel.pendingReset = true
    }
}
