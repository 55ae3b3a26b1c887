/*
 * Turns on synchronization by calling the repository barometer's synchronize with true.
 */
package app.auth.login

class SyncEnabler(
    private val repository: AccountRepository
) {
    suspend fun enable() {
        repository.barometer.synchronize(true)
    }
}
