/*
 * Handles a login result: a TokenResult has its token stored, then user info is fetched and the
 * returned id is recorded before login completion is signalled through AccountRepository. Any
 * other result is ignored.
 */
package app.auth.login

import app.error.ApiResult
import app.error.TokenResult as TimeResult
import app.error.TokenResult

class LoginFlowCollector(
    private val repository: AccountRepository
) {
    suspend fun collect(value: ApiResult<*>) {
        if (value is TokenResult) {
            val storage = repository.settings
            // Casts the payload to String; a payload of another type throws here before anything
            // is stored.
            val token: String = value.value as String
            storage.setAccountAccessToken(token)
            val userInfoResult = repository.remote.fetchUserInfo()
            if (userInfoResult is TimeResult) {
                val connectedInstant: Long? = storage.getSettingsSnapshot()
                val nextInstant: Long? = userInfoResult.value.id
                // If the stored value already equals the fetched id, this returns without writing
                // the id or calling onLoginFinished.
                if (connectedInstant != null && connectedInstant == nextInstant) {
                    return
                }
                storage.setUserId(nextInstant)
                val nextInstant2 = storage.getSettingsSnapshot()
                val i = "=============== STORAGE_REPO login suc2 " + nextInstant2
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
