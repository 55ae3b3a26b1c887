/*
 * Turns Facebook login into a stream of results. emitLoginResult must run first: it emits a
 * loading state and creates the callback manager. collectLogin then sends a success at once if the
 * current token is still valid. Otherwise it registers a callback and starts a login asking for
 * profile and email.
 */
package com.quanoria.android.apps.tracker.datafacebook

import androidx.fragment.app.FragmentActivity
import callback.FacebookLoginCallback
import com.facebook.AccessToken
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import loginresult.LoginLoading
import loginresult.LoginSuccess

internal suspend fun FacebookDataSourceImpl.collectLogin(collector: ProducerScope<Any>) {
    val accessToken = AccessToken.getCurrentAccessToken()
    if (accessToken != null && !accessToken.isExpired) {
        LoginSuccess(accessToken.token).also {
            collector.trySend(it)
            collector.close()
        }
    } else {
        val loginManager = LoginManager.getInstance()
        val facebookCallback = FacebookLoginCallback(collector)
        loginManager.registerCallback(facebookCallbackManager, facebookCallback)
        // If no callback manager was created, login is never started and the flow simply waits to
        // be closed.
        facebookCallbackManager?.let { callbackManager ->
            LoginManager.getInstance().logInWithReadPermissions(
                context as FragmentActivity,
                callbackManager,
                listOf("public_profile", "email")
            )
        }
    }
    // Drop the login callback once the flow is closed
    collector.awaitClose {
        // Clearing the manager means a later collection needs emitLoginResult again before it can
        // start a login.
        facebookCallbackManager?.let {
            LoginManager.getInstance().unregisterCallback(it)
            facebookCallbackManager = null
        }
    }
}

internal suspend fun FacebookDataSourceImpl.emitLoginResult(collector: FlowCollector<Any>) {
    collector.emit(LoginLoading)
    // A fresh manager on each call keeps callbacks from an earlier login out of this one.
    facebookCallbackManager = CallbackManagerImpl()
}
