package app.network

import app.auth.login.AccountRepository
import app.auth.login.UserAccount
import app.error.AuthResult
import app.error.TokenResult
import app.units.MapUnit
import app.units.RequestFailed

internal class PipelineCoroutine(
    private val owner: AccountRepository
) {
    suspend operator fun invoke(token: String?, cached: UserAccount?): AuthResult {
        // The token value itself is never printed, only whether it is null.
        println("===== tokennnn " + if (token == null) "null" else "***")
        // The cached account is cleared and null is emitted only when an account is present, so a
        // missing token does not repeat a null emission.
        if (token == null && owner.accountFlow.value != null) {
            owner.cachedAccount = null
            owner.accountFlow.emit(null)
        }
        if (token == null) {
            return AuthResult.Error(MapUnit.METER)
        }
        // A cached account is returned without a network fetch.
        if (cached != null) {
            return AuthResult.Success(cached)
        }
        return try {
            when (val result = owner.api.fetchAccount()) {
                is TokenResult.Success -> {
                    val account = result.data
                    // The cache is set before the emit, so collectors that read cachedAccount see
                    // the new account.
                    owner.cachedAccount = account
                    owner.accountFlow.emit(account)
                    // Persist the account id only when it differs from the stored one
                    val savedId: Long? = owner.settings.getUserId()
                    if (savedId == null || savedId != account.id) {
                        owner.settings.setUserId(account.id)
                    }
                    AuthResult.Success(result.data)
                }
                is TokenResult.Failure -> AuthResult.Error(result.error)
            }
        } catch (e: Exception) {
            // Any thrown exception becomes RequestFailed rather than reaching the caller.
            AuthResult.Error(RequestFailed)
        }
    }
}
