package auth

import account.AccountPreferences
import okhttp3.Interceptor
import okhttp3.Response

class BearerAuthContinuation(
    private val chain: Interceptor.Chain,
    private val tokenStorage: AccountPreferences
){
    //this intercept() function adds an authentication token (as a Bearer token) to the request's headers.
    suspend fun intercept(): Response {
        val request = chain.request().newBuilder().build()

        // The token is read on every request, so a newly stored token applies to the next call.
        val token = tokenStorage.preferences.getAccountToken()

        // With no stored token the request goes out unchanged instead of with an empty Bearer
        // header.
        val authenticatedRequest = if (token != null){
            request.newBuilder()
                .header("Authorization", "Bearer $token")
                .method(request.method, request.body)
                .build()
        } else {
            request
        }
        return chain.proceed(authenticatedRequest)
    }
}
