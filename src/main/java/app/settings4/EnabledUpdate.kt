/*
 * Records the enabled switch for level notifications and keeps the threshold consistent with it,
 * setting the loading flag until a later sync clears it.
 */
package app.settings4

internal class EnabledUpdate(
    val viewModel: NotificationsViewModel,
    val enabled: Boolean,
) {
    suspend fun run() {
        with(viewModel) {
            loadingFlow.emit(true)
            enabledFlow.emit(enabled)
            if (!enabled) {
                thresholdFlow.emit(null)
            } else if (thresholdFlow.value == null) {
                // Default level pressure when enabling without a stored one
                thresholdFlow.emit(970.0f)
            }
        }
    }
}
