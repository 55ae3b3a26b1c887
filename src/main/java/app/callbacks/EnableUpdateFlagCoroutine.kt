/*
 * Sets the permission flow to true, which feeds notificationState's combination.
 */
package app.callbacks

class EnableUpdateFlagCoroutine internal constructor(private val viewModel: StatusViewModel) {
    suspend operator fun invoke() {
        viewModel.permissionState.emit(true)
    }
}
