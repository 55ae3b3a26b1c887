/*
 * Logs out through the view model's repository, with no other effect.
 */
package app.ui

suspend fun logoutCoroutine(state: AccountViewModel2) {
    state.repository.logout()
}
