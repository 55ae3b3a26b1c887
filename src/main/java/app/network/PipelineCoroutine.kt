/*
 * Resolves the signed-in account for an AccountRepository from a token and an optional cached
 * account. A null token clears the repository's user and dataFlow and returns NotLoggedIn. A
 * cached account is returned without a remote call. Otherwise fetchUserInfo runs. On success its
 * account is stored in user, emitted on dataFlow, and its id written to settings.
 */
package app.network

import app.auth.login.AccountRepository
import app.auth.register.RequestData as UserAccount
import app.error.ApiResult as AuthResult
import app.error.ErrorResult
import app.error.TokenResult
import app.units.NotLoggedIn

internal class PipelineCoroutine(
    private val owner: AccountRepository
) {
    suspend operator fun invoke(token: String?, cached: UserAccount?): AuthResult<UserAccount> {
        println("===== tokennnn " + if (token == null) "null" else "***")
        // Clears only when an account is still held.
        if (token == null && owner.dataFlow.value != null) {
            owner.user = null
            owner.dataFlow.emit(null)
        }
        if (token == null) {
            return ErrorResult(NotLoggedIn)
        }
        // The cache is used only after the token check has passed.
        if (cached != null) {
            return TokenResult(cached)
        }
        return try {
            when (val result = owner.remote.fetchUserInfo()) {
                is TokenResult -> {
                    val account = result.value
                    owner.user = account
                    owner.dataFlow.emit(account)
                    // Persist the account id only when it differs from the stored one
                    val savedId: Long? = owner.settings.getSettingsSnapshot()
                    // If stored 7 and fetched 7, nothing is written. If stored null or 5,
                    // setUserId(7) runs.
                    if (savedId == null || savedId != account.id) {
                        owner.settings.setUserId(account.id)
                    }
                    TokenResult(result.value)
                }
                is ErrorResult -> ErrorResult(result.exception)
                else -> ErrorResult(null)
            }
        } catch (e: Exception) {
            // Any thrown exception becomes an error result rather than reaching the caller.
            ErrorResult(e)
        }
    }
}
