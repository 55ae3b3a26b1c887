package app.http.auth

import account.AccountPreferences
import auth.BearerAuthContinuation
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the stored account token to every request of the account client (case 8). */
class AuthInterceptor(private val tokenStorage: AccountPreferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        runBlocking { BearerAuthContinuation(chain, tokenStorage).intercept() }
}
