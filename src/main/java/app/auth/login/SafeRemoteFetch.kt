/*
 * Sends the held request data to the repository's updateUser call, returning ErrorResult(null) in
 * place of any thrown Exception.
 */
package app.auth.login

import app.auth.register.RequestData as AppInfoDto
import app.error.ApiResult as ApiResponse
import app.error.ErrorResult

class SafeRemoteFetch(
    private val repository: AccountRepository,
    private val token: AppInfoDto
) {
    suspend operator fun invoke(): ApiResponse<AppInfoDto> {
        return try {
            repository.remote.updateUser(token)
        } catch (e: Exception) {
            ErrorResult(null)
        }
    }
}
