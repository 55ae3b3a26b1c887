/*
 * Performs a registration call through the repository's remote source and turns any thrown
 * Exception into ErrorResult(null), so invoke returns a result rather than throwing.
 */
package app.auth.login

import app.error.ApiResult as ApiResponse
import com.quanoria.android.barometer.networkaccount.model.LoginResponseDataApi
import app.error.ErrorResult

class SafeRegisterRequest(
    private val repository: AccountRepository,
    private val username: String,
    private val password: String,
    private val phone: String
) {
    suspend operator fun invoke(): ApiResponse<LoginResponseDataApi> {
        return try {
            repository.remote.register(username, username, password, phone)
        } catch (e: Exception) {
            ErrorResult(null)
        }
    }
}
