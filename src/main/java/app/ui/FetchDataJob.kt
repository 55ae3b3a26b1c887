/*
 * Runs the Google sign-in pipeline and sends its results to the view model's errorFlow. A
 * callbackFlow around GoogleSignInFlow on the owner's authClient starts with SignInStateCollector
 * and is wrapped by LoginStateSink in mode 1. One HandleTokenResultStateAction for the owner then
 * sees each item. Thrown errors go to ErrorRecoveryHandler(2), and the values that remain reach
 * CredentialEmitter. invoke suspends until the flow ends.
 */
package app.ui

import app.ads.internal.AuthClient
import app.auth.login.HandleTokenResultStateAction as LoginStatusHandler
import app.auth.login.LoginStateSink
import app.error.ResultState
import app.session.ScopedRepository
import auth.google.GoogleSignInFlow
import auth.google.SignInStateCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import firebase.sessions.ErrorRecoveryHandler

class FetchDataJob(
    private val owner: ScopedRepository,
    private val viewModel: ForgotPasswordViewModel,
) : suspend (ac.z_2) -> Unit {
    override suspend fun invoke(scope: ac.z_2) {
        val source = owner.authClient as AuthClient
        val upstream = callbackFlow<Any> { GoogleSignInFlow(source) }
        val t1 = SignInStateCollector
        val t1Flow = upstream.onStart(t1)
        val collector = LoginStateSink(t1Flow, owner, 1)
        val t2 = LoginStatusHandler(owner)
        val t2Flow = collector.onEach { t2.invoke(it as ResultState<String>) }
        val handler = ErrorRecoveryHandler(2)
        val recovered = t2Flow.catch { handler(this, it) }
        val sink = CredentialEmitter(viewModel)
        recovered.collect { sink(it as ResultState<*>) }
    }
}
