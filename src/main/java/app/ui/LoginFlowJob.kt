/*
 * Runs the Facebook login pipeline and sends its results to the view model's errorFlow.
 * facebookLogin builds a flow from the owner's FlowChannel, onFacebookLoginStart adds its start
 * step, and LoginStateSink wraps the flow in mode 0. Each item then goes to a
 * HandleTokenResultAction for the owner. Thrown errors go to ErrorRecoveryHandler(1), and invoke
 * suspends until the flow completes.
 */
package app.ui

import app.auth.login.HandleTokenResultAction as LoginEventHandler
import app.auth.login.LoginStateSink
import app.channel.FlowChannel
import app.error.ResultState
import app.login.coroutine.facebookLogin
import app.login.coroutine.onFacebookLoginStart
import app.session.ScopedRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import firebase.sessions.ErrorRecoveryHandler

class LoginFlowJob(
    private val owner: ScopedRepository,
    private val viewModel: ForgotPasswordViewModel,
) : suspend (ac.z_2) -> Unit {
    override suspend fun invoke(scope: ac.z_2) {
        val source = owner.channel as FlowChannel
        val upstream = facebookLogin(source)
        val t1 = upstream.onFacebookLoginStart(source)
        val collector = LoginStateSink(t1, owner, 0)
        // A new handler is built for every item, while FetchDataJob reuses a single one.
        val t2 = collector.onEach { LoginEventHandler(owner).invoke(it as ResultState<String>) }
        val handler = ErrorRecoveryHandler(1)
        val recovered = t2.catch { handler(this, it) }
        // Results reach CredentialEmitter with the view model, as in FetchDataJob.
        val sink = CredentialEmitter(viewModel)
        // Every value runs through the sink; the results themselves are discarded.
        recovered.collect { sink(it as ResultState<*>) }
    }
}
