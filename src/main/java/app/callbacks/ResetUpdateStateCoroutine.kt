/*
 * Writes the settings store before it touches the in-memory flag, because the emit waits until
 * updateData has finished its write.
 */
package app.callbacks

import app.barometer.flow.ResetUpdateTransform

class ResetUpdateStateCoroutine internal constructor(private val viewModel: StatusViewModel) {
    suspend operator fun invoke() {
        // ResetUpdate transform applied, permissionState is false
        val store = viewModel.preferences.dataStore
        val transform = ResetUpdateTransform(2, null)
        store.updateData(transform)
        viewModel.permissionState.emit(false)
    }
}
