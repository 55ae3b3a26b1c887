// Stand-in for the Facebook SDK's AccessToken: a token and its expiry; the current one is set by a log-in or a test's own call.
package com.facebook

import java.util.Date

class AccessToken(val token: String, val expires: Date) {
    companion object {
        private var current: AccessToken? = null

        @JvmStatic fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic fun setCurrentAccessToken(token: AccessToken?) {
            current = token
        }
    }
}
