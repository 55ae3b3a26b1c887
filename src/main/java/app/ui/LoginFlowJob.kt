package app.ui

import app.auth.login.LoginEventHandler
import app.auth.login.LoginStateSink
import app.channel.FlowChannel
import app.login.coroutine.FacebookLoginSuspendLambda
import app.login.coroutine.FlowCollectSuspendLambda
import app.repository.ScopedRepository
import app.flow6.C_2
import app.flow6.m_2
import app.flow6.r_2
import ec.A_2
import firebase.sessions.ErrorRecoveryHandler

class LoginFlowJob(
    private val owner: ScopedRepository,
    private val viewModel: ForgotPasswordViewModel,
) : suspend (ac.z_2) -> Unit {
    override suspend fun invoke(scope: ac.z_2) {
        // The cast throws ClassCastException when the channel is not a FlowChannel, so this job
        // only works with that channel type.
        val source = owner.channel as FlowChannel
        val upstream = m_2.h(FacebookLoginSuspendLambda(source, null))
        val s1 = FlowCollectSuspendLambda(source, null)
        val t1 = r_2(s1, upstream)
        val collector = LoginStateSink(t1, owner, 0)
        val t2 = r_2(collector, LoginEventHandler(owner, null), 4)
        val handler = ErrorRecoveryHandler(3, null, 1)
        val recovered = r_2(t2, handler)
        // Results reach EnumContinuation with the view model, unlike FetchDataJob, which sends
        // them to CredentialEmitter.
        val sink = EnumContinuation(viewModel)
        // Every value runs through the sink; the results themselves are discarded.
        recovered.collect(C_2(A_2.a, sink, 2))
    }
}
