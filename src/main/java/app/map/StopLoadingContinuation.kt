/*
 * Ends loading by emitting false to the view model's loadingState.
 */
package app.map

suspend fun stopLoading(viewModel: MapViewModel) {
    viewModel.loadingState.emit(false)
}
