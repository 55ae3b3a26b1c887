/*
 * Wraps a repository login call so that any thrown Exception becomes ErrorResult(null) instead of
 * reaching the caller.
 */
package app.auth.login

import app.error.ApiResult as ApiResponse
import com.quanoria.android.barometer.networkaccount.model.LoginResponseDataApi
import app.error.ErrorResult

class SafeLoginRequest(
    private val repository: AccountRepository,
    private val username: String,
    private val password: String
) {
    suspend operator fun invoke(): ApiResponse<LoginResponseDataApi> {
        return try {
            // The username is passed as both of the first two arguments.
            repository.remote.login(username, username, password)
        } catch (e: Exception) {
            ErrorResult(null)
        }
    }
}
