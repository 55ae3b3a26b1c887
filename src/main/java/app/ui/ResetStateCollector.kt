package app.ui

suspend fun ResetStateCollector(viewModel: AccountViewModel) {
    // Reset loadingState, which AccountRoute passes as show, before logging out.
    viewModel.loadingState.emit(false)
    viewModel.logout()
}
