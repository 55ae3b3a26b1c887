/*
 * Saves a received access token, then in the background fetches the user's info, saves its id and
 * starts synchronize(true). A result without a token changes nothing.
 */
package app.auth.login

import app.error.ResultState
import app.error.TokenResult as Success
import app.error.TokenResult
import app.session.ScopedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HandleTokenResultAction(private val owner: ScopedRepository) {

    suspend fun invoke(value: ResultState<String>) {
        if (value !is TokenResult) return

        owner.preferences.setAccountAccessToken(value.value)

        // Only the token write is awaited, so invoke returns while the fetch and the sync still
        // run on owner's scope.
        with(owner) {
            scope.launch(Dispatchers.IO) {
                val userResult = api.fetchUserInfo()
                // If the fetch fails, the saved token stays, but no user id is stored and no sync
                // starts.
                if (userResult !is Success) return@launch

                owner.preferences.setUserId(userResult.value.id)

                scope.launch(Dispatchers.IO) {
                    storageRepository.synchronize(true)
                }
            }
        }
    }
}
