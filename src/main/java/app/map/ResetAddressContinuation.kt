/*
 * Clears the searched address by emitting null to the view model's addressState.
 */
package app.map

suspend fun resetAddress(viewModel: MapViewModel) {
    viewModel.addressState.emit(null)
}
