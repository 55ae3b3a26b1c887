package app.auth.login

import app.session.ScopedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The social log-in results of [upstream] with each token exchanged for the server's token
 * ([FlowMappingCollector]; mode 0 Facebook, any other Google).
 */
class LoginStateSink(
    private val upstream: Flow<Any?>,
    private val repository: ScopedRepository,
    private val mode: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect(FlowMappingCollector(collector, repository, mode))
}
