/*
 * Marks a pending change first, then publishes the passed on/off value to isStarted.
 */
package app.settings4

class EmitFlags(val viewModel: HigherLowerViewModel, val enabled: Boolean) {

    suspend operator fun invoke() {
        viewModel.isEnabled.emit(true)
        viewModel.isStarted.emit(enabled)
    }
}
