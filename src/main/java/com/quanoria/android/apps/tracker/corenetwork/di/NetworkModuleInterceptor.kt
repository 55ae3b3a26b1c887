/*
 * Adds an "Authorization: Bearer <token>" header to each outgoing OkHttp request when the token
 * repository holds a token; otherwise the request goes on unchanged.
 */
package com.quanoria.android.apps.tracker.corenetwork.di

import okhttp3.Interceptor
import okhttp3.Response
import token.TokenRepository

internal suspend fun interceptRequest(
    chain: Interceptor.Chain,
    tokenStore: TokenRepository
): Response {
    val original = chain.request()
    var request = original.newBuilder().build()
    val token = tokenStore.dataStore.getToken()
    // A null token skips this block.
    token?.let {
        request = request.newBuilder()
            .header("Authorization", "Bearer $token")
            .method(request.method, request.body)
            .build()
    }

    return chain.proceed(request)
}
