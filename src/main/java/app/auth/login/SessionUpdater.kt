/*
 * On a TokenResult, caches the payload as the repository's current user and then emits it on
 * dataFlow; other results are ignored.
 */
package app.auth.login

import app.auth.register.RequestData as AppInfoDto
import app.error.ApiResult
import app.error.TokenResult

class SessionUpdater(
    private val repository: AccountRepository
) {
    suspend fun update(value: ApiResult<*>) {
        if (value is TokenResult) {
            val user: AppInfoDto = value.value as AppInfoDto
            repository.user = user
            repository.dataFlow.emit(user)
        }
    }
}
