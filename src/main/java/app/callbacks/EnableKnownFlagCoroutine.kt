/*
 * Marks location as enabled by emitting true on the location flow.
 */
package app.callbacks

class EnableKnownFlagCoroutine internal constructor(private val viewModel: StatusViewModel) {
    suspend operator fun invoke() {
        viewModel.locationEnabledState.emit(true)
    }
}
