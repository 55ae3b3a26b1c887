/*
 * Processes a login result: on a TokenResult it saves the access token and fetches user info.
 * Unless the fetched id equals the stored one, it then saves that id and calls
 * AccountRepository.onLoginFinished.
 */
package app.auth.login

import app.error.ApiResult
import app.error.TokenResult as TimeResult
import app.error.TokenResult

class LoginSyncCollector(
    private val repository: AccountRepository
) {
    suspend fun collect(value: ApiResult<*>) {
        if (value is TokenResult) {
            val storage = repository.settings
            val token: String = value.value as String
            storage.setAccountAccessToken(token)
            val userInfoResult = repository.remote.fetchUserInfo()
            // A failed user-info fetch still finishes the login, leaving the stored user id
            // unchanged.
            if (userInfoResult is TimeResult) {
                val connectedInstant = storage.getSettingsSnapshot()
                val nextInstant = userInfoResult.value.id
                // A null stored value never matches, so the first login always writes the id.
                if (connectedInstant != null && connectedInstant == nextInstant) {
                    return
                }
                storage.setUserId(nextInstant)
                val nextInstant2 = storage.getSettingsSnapshot()
                val i = "=============== STORAGE_REPO login suc " + nextInstant2
                println(i)
                AccountRepository.onLoginFinished(repository)
            } else {
                AccountRepository.onLoginFinished(repository)
            }
        } else {
            return
        }
        return
    }
}
