/*
 * Hides the alarm widget dialog by emitting false and records it was handled.
 */
package app.callbacks

class PermissionWidgetCheckCoroutine internal constructor(private val viewModel: StatusViewModel) {
    suspend operator fun invoke() {
        viewModel.widgetState.emit(false)
        viewModel.widgetShown = true
        println("======== permission widget hm? ")
    }
}
