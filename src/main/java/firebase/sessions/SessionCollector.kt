/*
 * Suspends while collecting the repository's session flow, storing each value as its current
 * session.
 */
package firebase.sessions

class SessionCollector(val repository: SessionRepository) {
    suspend operator fun invoke() {
        repository.sessionFlow.collect(
            EmitDispatcher(
                repository,
                0
            )
        )
    }
}
