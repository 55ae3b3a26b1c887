package com.quanoria.android.barometer.dataaccount

import model.AuthResponse

/**
 * Maps a login response to its token.
 */
internal object AccountRepositoryImplBaseLoginFlowMapper : (AuthResponse) -> String {
/**
 * Keeps only the token; every other field of the response is dropped.
 */
override fun invoke(response: AuthResponse): String = response.token
}
