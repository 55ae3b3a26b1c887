package app.ui

suspend fun ResetStateCollector(viewModel: AccountViewModel2) {
    // Reset requestSucceeded, which AccountRoute passes as show, before logging out.
    viewModel.requestSucceeded.emit(false)
    viewModel.logout()
}
