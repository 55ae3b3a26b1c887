package app.ui

import app.ads.internal.AuthClient
import app.auth.login.LoginStatusHandler
import app.auth.login.LoginStateSink
import app.repository.ScopedRepository
import auth.google.GoogleSignInFlow
import auth.google.SignInStateCollector
import app.flow6.C_2
import app.flow6.m_2
import app.flow6.r_2
import ec.A_2
import firebase.sessions.ErrorRecoveryHandler

class FetchDataJob(
    private val owner: ScopedRepository,
    private val viewModel: ForgotPasswordViewModel,
) : suspend (ac.z_2) -> Unit {
    /**
     * Same pipeline shape as LoginFlowJob, but built on the auth client and ending in
     * CredentialEmitter, which forwards every result to errorFlow.
     */
    override suspend fun invoke(scope: ac.z_2) {
        // Throws ClassCastException if the owner's authClient is not an AuthClient.
        val source = owner.authClient as AuthClient
        val upstream = m_2.h(GoogleSignInFlow(source, null))
        val t1 = SignInStateCollector(2, null)
        val t1Flow = r_2(t1, upstream)
        val collector = LoginStateSink(t1Flow, owner, 1)
        val t2 = LoginStatusHandler(owner, null)
        val t2Flow = r_2(collector, t2, 4)
        val handler = ErrorRecoveryHandler(3, null, 2)
        val recovered = r_2(t2Flow, handler)
        val sink = CredentialEmitter(viewModel)
        recovered.collect(C_2(A_2.a, sink, 2))
    }
}
