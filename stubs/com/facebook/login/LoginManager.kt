// Stand-in for the Facebook SDK's LoginManager: there is no Facebook app here, so a log-in ends as a test's own call set it (setNextOutcome), else as cancelled.
package com.facebook.login

import android.app.Activity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginManager private constructor() {
    private val callbacks = HashMap<CallbackManager, FacebookCallback<LoginResult>>()
    private var nextOutcome: Any? = null

    /** How the next log-in ends: an AccessToken (success, it becomes the current one), a FacebookException, or null (cancelled). */
    fun setNextOutcome(outcome: Any?) {
        nextOutcome = outcome
    }

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        if (callbackManager != null && callback != null) callbacks[callbackManager] = callback
    }

    fun unregisterCallback(callbackManager: CallbackManager?) {
        callbacks.remove(callbackManager)
    }

    fun logInWithReadPermissions(activity: Activity, callbackManager: CallbackManager, permissions: Collection<String>) {
        val callback = callbacks[callbackManager] ?: return
        val outcome = nextOutcome
        nextOutcome = null
        when (outcome) {
            is AccessToken -> {
                AccessToken.setCurrentAccessToken(outcome)
                callback.onSuccess(LoginResult(outcome))
            }
            is FacebookException -> callback.onError(outcome)
            else -> callback.onCancel()
        }
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic fun getInstance(): LoginManager = instance
    }
}
