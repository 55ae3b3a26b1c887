/*
 * Stores a newly chosen threshold in the view model and sets the loading flag.
 */
package app.settings4

internal class ThresholdUpdate(
    val viewModel: NotificationsViewModel,
    val threshold: Float,
) {
    suspend fun run() {
        with(viewModel) {

            loadingFlow.emit(true)
            thresholdFlow.emit(threshold)
        }
    }
}
