package app.login.coroutine

import app.channel.FlowChannel as FacebookAuth

import com.facebook.internal.CallbackManagerImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

import app.error.EmptyResult as Loading

/**
 * Emits [Loading] first, then installs a fresh callback manager for the login.
 */
internal fun Flow<Any>.onFacebookLoginStart(auth: FacebookAuth): Flow<Any> = onStart {
    // Runs before upstream collection, so Loading always comes first.
    emit(Loading)
    // Set before the upstream login block reads it, once per collection.
    auth.callbackManager = CallbackManagerImpl()
}
