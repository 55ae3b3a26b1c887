package app.login.coroutine

import androidx.fragment.app.FragmentActivity

import app.channel.FlowChannel as FacebookAuth

import callbacks.LoginCallback

import closeactions.AwaitCloseAction

import com.facebook.AccessToken
import com.facebook.login.LoginManager

import java.util.Date

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import app.error.TokenResult as LoggedIn

/**
 * Sends the current token when a valid access token exists, otherwise starts a Facebook login
 * with read permissions; stays open until the collector closes the flow.
 */
internal fun facebookLogin(auth: FacebookAuth): Flow<Any> = callbackFlow {
    val accessToken = AccessToken.getCurrentAccessToken()
    // A token counts as valid up to its exact expiry instant.
    if (accessToken != null && !Date().after(accessToken.expires)) {
        trySend(LoggedIn(accessToken.token))
    } else {
        // Registered before login starts, so the result reaches this flow.
        LoginManager.getInstance().registerCallback(auth.callbackManager, LoginCallback(this, 15))
        // With no callback manager, no login starts and the flow just waits.
        auth.callbackManager?.let { callbackManager ->
            LoginManager.getInstance().logInWithReadPermissions(
                auth.activity as FragmentActivity,
                callbackManager,
                listOf("public_profile", "email")
            )
        }
    }
    // callbackFlow requires this suspension; without it the block fails on return.
    awaitClose(AwaitCloseAction(auth, 12))
}
